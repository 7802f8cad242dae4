/*
 * Binds OrderEntity records to order rows in three steps. The texts are set first. Then the nested
 * order's state picks the status label and which action views show. Finally, a spots type of 3
 * rewrites the row for a public car park. The two child clicks registered at the end go to the
 * item-child listener that the host sets on the adapter.
 */
package com.branelix.park.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.OrderEntity;

import java.util.List;

public class RecodeListAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {
    public RecodeListAdapter(List<OrderEntity> data) {
        super(R.layout.item_recode_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        helper.setText(R.id.order_text, item.getSpotsName())
                .setText(R.id.car_pot, "车位:" + item.getYoyoParkingOrder().getSpaceLot())
                .setText(R.id.startTime, "开始时间:" + item.getStartTime())
                .setText(R.id.endTime, "结束时间:" + item.getEndTime())
                .setText(R.id.price, "￥" + item.getYoyoParkingOrder().getPayAmount());
        // States other than 0, 1 and 2 match no case and leave the status and action views as the
        // recycled row last had them.
        switch (item.getYoyoParkingOrder().getState()) {

            case 1:
                helper.setText(R.id.status, "停车进行中");
                // setVisible switches between VISIBLE and INVISIBLE, so views hidden here still
                // take space, unlike the GONE used for state 0.
                helper.setVisible(R.id.vCarInfo, true);
                helper.setVisible(R.id.vEndOrder, true);
                helper.setVisible(R.id.vDownLock, false);
                break;
            case 2://预约
                helper.setText(R.id.status, "停车已预约");
                helper.setVisible(R.id.vCarInfo, true);
                break;
            case 0:
                helper.setText(R.id.status, "停车已结束");
                helper.itemView.findViewById(R.id.vDownLock).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.vCarInfo).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.vEndOrder).setVisibility(View.GONE);
                break;
        }
        // This check sits after the switch so that its texts and visibilities override whatever
        // the state set. For example, a running order at a type 3 spot still reads as in progress
        // but shows the public car park and the open end time.
        if (item.getSpotsType() == 3) {
            helper.setVisible(R.id.vCarInfo, true);
            helper.setText(R.id.car_pot, "车位：公共停车场").setText(R.id.endTime, "结束时间：随时结束");
            helper.setVisible(R.id.vDownLock, false);
            helper.setVisible(R.id.vShareSpace, false);
        }
        helper.addOnClickListener(R.id.the_money_text).addOnClickListener(R.id.vEndOrder);
    }
}
