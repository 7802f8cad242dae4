/*
 * Lists parking orders with village, lot, start time, end time and amount, plus a status text by
 * order state. Type 1 orders get a red overtime status and a complaint button. Because rows are
 * recycled, each bind first resets the complaint button and the status color before applying the
 * type.
 */
package com.branelix.park.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.ParkPointOrderEntity;

import java.util.List;

public class ParkPointOwerAdapter extends BaseQuickAdapter<ParkPointOrderEntity, BaseViewHolder> {


    public ParkPointOwerAdapter(List<ParkPointOrderEntity> data) {
        super(R.layout.item_recode_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkPointOrderEntity item) {
        helper.itemView.findViewById(R.id.vDownLock).setVisibility(View.GONE);
        TextView statusView = (TextView) helper.itemView.findViewById(R.id.status);
        // On the first bind the status view's own colors are saved in its tag, and every bind
        // restores them. A row once painted red for type 1 therefore returns to the layout color
        // for another order.
        if (statusView.getTag(R.id.status) == null) {
            statusView.setTag(R.id.status, statusView.getTextColors());
        }
        statusView.setTextColor((ColorStateList) statusView.getTag(R.id.status));
        // A null parking space throws a NullPointerException here.
        helper.setText(R.id.order_text, item.getYoyoParkingspace().getVillageName())
                .setText(R.id.car_pot, "车位:" + item.getYoyoParkingspace().getParkingLot())
                .setText(R.id.startTime,"开始时间:" + item.getStartTime())
                .setText(R.id.endTime , "结束时间:" + item.getEndTime())
                .setText(R.id.price, "￥" + item.getPayAmount());

        // States 0, 1 and 2 each set a status text; any other state leaves the previous text.
        switch (item.getState()) {
            case 0:
                helper.setText(R.id.status, "停车已结束");
                break;
            case 1:
                helper.setText(R.id.status, "停车进行中");
                break;
            case 2:
                helper.setText(R.id.status, "停车已预约");
                break;

        }
        // Type 1 replaces the state text with the overtime text and shows vDownLock, which was
        // hidden at the start of this bind.
        switch (item.getType()){
            case 1:
               TextView tv1 = (TextView) helper.itemView.findViewById(R.id.status);
               tv1.setText("停车已超时");
               tv1.setTextColor(Color.RED);
               TextView tv2 = (TextView)helper.itemView.findViewById(R.id.vDownLock);
               tv2.setText("超时投诉");
               tv2.setVisibility(View.VISIBLE);
               tv2.setBackground(ContextCompat.getDrawable(helper.itemView.getContext() , R.drawable.shape_bg_red));
               break;
        }
        // Taps on the amount text and on the complaint button go to the child click listener.
        helper.addOnClickListener(R.id.the_money_text).addOnClickListener(R.id.vDownLock);
    }
}
