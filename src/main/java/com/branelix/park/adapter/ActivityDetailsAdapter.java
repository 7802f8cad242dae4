/*
 * Binds article comments into item_article_details rows: avatar, nickname, content and formatted
 * time. The comment count block appears on only one row.
 */
package com.branelix.park.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.bean.CommentBean;
import com.branelix.park.widget.CircleImageView;

/**
 * 资讯详情评论列表适配器
 *
 */

public class ActivityDetailsAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public ActivityDetailsAdapter() {
        super(R.layout.item_article_details);
    }

    /**
     * Comment count text shown in the count block; it is "0" until setCommentNum is called.
     */
    private String comnum = "0";

    /**
     * Rebinds all rows because each row writes the count text, even though only one row shows it.
     */
    public void setCommentNum(String comnum) {
        this.comnum = comnum;
        notifyDataSetChanged();
    }

    public String getCommentNum() {
        return comnum;
    }


    @Override
    protected void convert(BaseViewHolder entity, CommentBean item) {
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getAvatar())).into((CircleImageView) entity.getView(R.id.item_article_details_avatar));
        // An empty input time shows as an empty string instead of being formatted; the count block
        // is visible only when the adapter position is 1.
        entity.setText(R.id.item_article_details_nickname, item.getRealname())
                .setText(R.id.item_article_details_content, item.getContents())
                .setText(R.id.item_article_details_time, TextUtils.isEmpty(item.getInputtime()) ? "" : BaseMethod.getStandardDate2(item.getInputtime()))
                .setVisible(R.id.item_article_details_ll, entity.getAdapterPosition() == 1)
                .setText(R.id.item_article_details_tv_num, "评论·" + comnum);
    }

}
