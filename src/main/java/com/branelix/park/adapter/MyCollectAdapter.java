/*
 * Lists collected items with a thumbnail, title, bed and passenger counts and a price. A selection
 * area is shown only while the adapter is in edit mode.
 */
package com.branelix.park.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.base.BaseContent;
import com.branelix.park.bean.MyCollectBean;

public class MyCollectAdapter extends BaseQuickAdapter<MyCollectBean, BaseViewHolder> {


    private boolean isEdit;//管理是否是可编辑状态

    /**
     * Rebinds every row, so all selection areas appear or disappear together.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public MyCollectAdapter() {
        super(R.layout.item_my_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectBean item) {

        helper.setVisible(R.id.left_select_layout, isEdit);
        // BaseContent turns the thumb value into a full URL before Glide loads it into
        // consult_image.
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getThumb()))
                .into((ImageView) helper.getView(R.id.consult_image));
        helper.setText(R.id.consult_content, item.getTitle())
                .setText(R.id.consult_message, item.getBednum() + "个床位 · 乘坐" + item.getPeople() + "人")
                .setText(R.id.car_price, item.getPrice())
                .addOnClickListener(R.id.left_select_layout);

        View iv = helper.getView(R.id.left_select_layout);
        iv.setSelected(item.isSelect());

    }
}
