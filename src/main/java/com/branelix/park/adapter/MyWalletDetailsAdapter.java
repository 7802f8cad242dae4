/*
 * Shows wallet transactions in item_my_walletdetails: creation time, the order number when
 * present, a signed amount, and a title chosen by operation type. The parking lot line of this
 * shared layout is always hidden.
 */
package com.branelix.park.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.WalletDetailEntity;

public class MyWalletDetailsAdapter extends BaseQuickAdapter<WalletDetailEntity, BaseViewHolder> {
    public MyWalletDetailsAdapter() {
        super(R.layout.item_my_walletdetails);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailEntity item) {
        helper.setText(R.id.vTime, "创建时间：" + item.getUpdateTime())
                .setText(R.id.vOrderNumber, "订单编号：" + item.getPayNo());
        // A null or empty pay number hides the order line. Both branches set visibility because a
        // recycled row may have been hidden by an earlier item.
        if (null == item.getPayNo() || item.getPayNo().equals("")){
            helper.setVisible(R.id.vOrderNumber,false);
        } else {
            helper.setVisible(R.id.vOrderNumber,true);
        }
        // ParkRevenueDetailsAdapter fills vParkPot in the same layout; wallet rows never show it.
        helper.itemView.findViewById(R.id.vParkPot).setVisibility(View.GONE);
        String stringPrice = item.getAwardFee()+"";
        TextView tvPrice = (TextView) helper.getView(R.id.vPrice);

        int execAwardState = item.getOperationType();
        // Operation types 2 and 3 get a minus sign and the first color, and all other types a plus
        // sign and the second. For example, type 2 with fee 8 shows "-8".
        if ((execAwardState == 2) || (execAwardState == 3)){
            tvPrice.setText("-" + stringPrice);
            tvPrice.setTextColor(Color.parseColor("#555555"));
        }else {
            tvPrice.setText("+" + stringPrice);
            tvPrice.setTextColor(Color.parseColor("#FB6D18"));
        }

        // Types 1 to 4 each set their own title; any other value leaves vTitle as it was.
        switch (execAwardState){
            case 1:
                helper.setText(R.id.vTitle,"存入");
                break;
            case 2:
                helper.setText(R.id.vTitle,"提现");
                break;
            case 3:
                helper.setText(R.id.vTitle,"消费");
                break;
            case 4:
                helper.setText(R.id.vTitle,"收益");
                break;
        }

    }
}
