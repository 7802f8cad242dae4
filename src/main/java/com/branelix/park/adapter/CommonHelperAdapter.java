/*
 * Binds helper rows: title, keywords as the status text, counts, and a Glide thumbnail.
 */
package com.branelix.park.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.base.BaseContent;
import com.branelix.park.bean.ContentBean;

public class CommonHelperAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    public CommonHelperAdapter() {
        super(R.layout.item_common_helper);
    }

    @Override
    protected void convert(BaseViewHolder entity, ContentBean item) {
        // Keywords fill the status view; the counts use the same "N学习 . M评论" pattern as the
        // consult list.
        entity.setText(R.id.common_content, item.getTitle())
                .setText(R.id.common_status, item.getKeywords())
                .setText(R.id.common_message, item.getSeenum() + "学习" + " . " + item.getCommentnum() + "评论");
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getThumb())).into((ImageView) entity.getView(R.id.common_image));
    }
}
