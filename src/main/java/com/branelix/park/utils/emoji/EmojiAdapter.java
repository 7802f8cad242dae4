/*
 * Binds a list of EmojiBean items into item_emoji grid cells through BaseQuickAdapter. An item
 * with id 0 is drawn as a delete key. Every other item is drawn as the character for its code
 * point.
 */
package com.branelix.park.utils.emoji;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder>{
    public EmojiAdapter(@Nullable List<EmojiBean> data,int configurationWidth,int itemWidth) {
        super(R.layout.item_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiBean item) {
        if (item.getId() == 0) {
            // A background drawable with empty text marks the delete cell.
            helper.setBackgroundRes(R.id.et_emoji,R.drawable.rc_icon_emoji_delete);
            // Clears any emoji text left in a recycled cell.
            helper.setText(R.id.et_emoji,"");
        } else {
            // Resource 0 removes the background, so a recycled cell that showed the delete icon
            // loses it.
            helper.setBackgroundRes(R.id.et_emoji,0);
            // toChars handles code points above 0xFFFF, such as 0x1F600, by returning a two-char
            // surrogate pair, so the emoji is not cut off.
            helper.setText(R.id.et_emoji,new String(Character.toChars(item.getUnicodeInt())));
        }

    }
}
