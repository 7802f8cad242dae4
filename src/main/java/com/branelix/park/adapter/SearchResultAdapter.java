/*
 * Renders each CarsListBean as a card. BaseContent turns the thumbnail path into a full image URL
 * before Glide loads it. The title, the price and a line with bed count and passenger count are
 * set as text.
 */
package com.branelix.park.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.base.BaseContent;
import com.branelix.park.bean.CarsListBean;

public class SearchResultAdapter extends BaseQuickAdapter<CarsListBean, BaseViewHolder> {
    public SearchResultAdapter() {
        super(R.layout.item_car_select_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarsListBean item) {
        Glide.with(mContext)
                .load(BaseContent.getCompleteImageUrl(item.getThumb()))
                .into((ImageView) helper.getView(R.id.consult_image));

        helper.setText(R.id.consult_content, item.getTitle())
                .setText(R.id.car_price,item.getPrice())
                .setText(R.id.consult_message,item.getBednum()+"个床位 · 乘坐"+item.getPeople()+"人");
    }
}
