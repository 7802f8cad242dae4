/*
 * Renders one red-envelope detail record per list row through BaseQuickAdapter, which inflates the
 * item layout and calls convert for each bound position.
 */
package com.branelix.park.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.RedenvelopesDetailEntity;

public class InviteRegDetailedAdapter extends BaseQuickAdapter<RedenvelopesDetailEntity, BaseViewHolder> {
    public InviteRegDetailedAdapter() {
        super(R.layout.item_invite_reg_detailed);

    }


    @Override
    protected void convert(BaseViewHolder helper, RedenvelopesDetailEntity item) {
        String time = item.getCreateTime();
        String title = item.getTitle();
        String liveness = item.getLiveness();
        String coupon = item.getCoupon();

        // Null or empty fields become empty strings so the concatenations below never print the
        // word null.
        if (TextUtils.isEmpty(time)) time = "";
        if (TextUtils.isEmpty(title)) title = "";
        if (TextUtils.isEmpty(liveness)) liveness = "";
        if (TextUtils.isEmpty(coupon)) coupon = "";

        helper.setText(R.id.vTime, "创建时间：" + time)
                .setText(R.id.vTitle, title)
                .setText(R.id.vOrderDesc, "订单描述：" + liveness + title + ",红包数:" + coupon)
                .setText(R.id.vPrice, coupon);


        // The description line is hidden only when liveness and title are both empty, because
        // their joined text is then empty.
        helper.setVisible(R.id.vOrderDesc, !TextUtils.isEmpty(liveness + title));
    }

}
