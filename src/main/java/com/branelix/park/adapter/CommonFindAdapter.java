/*
 * Binds consult rows: title, view and comment counts, and a Glide thumbnail from the completed
 * image URL.
 */
package com.branelix.park.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.base.BaseContent;
import com.branelix.park.bean.FindFragmentBean;

public class CommonFindAdapter extends BaseQuickAdapter<FindFragmentBean, BaseViewHolder> {
    public CommonFindAdapter() {
        super(R.layout.item_find_consult_adapter);
    }

    @Override
    protected void convert(BaseViewHolder entity, FindFragmentBean item) {
        // Example: seenum 12 and commentnum 3 produce "12学习 . 3评论".
        entity.setText(R.id.consult_content, item.getTitle())
                .setText(R.id.consult_message, item.getSeenum() + "学习" + " . " + item.getCommentnum() + "评论");
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getThumb())).into((ImageView) entity.getView(R.id.consult_image));
    }
}
