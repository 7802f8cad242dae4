/*
 * Shows parking revenue records in the shared wallet detail layout: plate number, lot, end time as
 * the creation time, and order number. The paid amount always gets a plus sign and the same color.
 */
package com.branelix.park.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.ParkRevenueDetailEntity;

public class ParkRevenueDetailsAdapter extends BaseQuickAdapter<ParkRevenueDetailEntity, BaseViewHolder> {
    public ParkRevenueDetailsAdapter() {
        super(R.layout.item_my_walletdetails);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkRevenueDetailEntity item) {
        // The empty string prefix turns any plate number into text, so a null one shows as "null".
        helper.setText(R.id.vTitle, "" + item.getPlateNumber())
                .setText(R.id.vParkPot, "车位号：" + item.getSpaceLot())
                .setText(R.id.vTime, "创建时间:" + item.getEndTime())
                .setText(R.id.vOrderNumber, "订单编号:" + item.getPayNo());
        String price = item.getPayAmount() + "";
        TextView tvPrice = (TextView) helper.getView(R.id.vPrice);
        tvPrice.setText("+" + price);
        tvPrice.setTextColor(Color.parseColor("#FB6D18"));

    }
}
