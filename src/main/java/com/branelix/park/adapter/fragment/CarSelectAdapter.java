/*
 * Binds each CarsListBean to one row inflated from item_car_select_adapter. Glide loads the
 * thumbnail from a full URL built by BaseContent, and three text views get the title, the price
 * and a beds-and-passengers summary.
 */
package com.branelix.park.adapter.fragment;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.base.BaseContent;
import com.branelix.park.bean.CarsListBean;

public class CarSelectAdapter extends BaseQuickAdapter<CarsListBean,BaseViewHolder>{
    public CarSelectAdapter() {
        super(R.layout.item_car_select_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarsListBean item) {
        // Glide loads asynchronously into the recycled ImageView, so each bind replaces any
        // earlier request on that view.
        Glide.with(mContext)
                .load(BaseContent.getCompleteImageUrl(item.getThumb()))
                .into((ImageView) helper.getView(R.id.consult_image));
        helper.setText(R.id.consult_content,item.getTitle())
              .setText(R.id.car_price,item.getPrice())
              .setText(R.id.consult_message,item.getBednum()+"个床位 · 乘坐"+item.getPeople()+"人");
    }
}
