/*
 * Binds each parking point entity to one row of the item_parkingpoint_list layout;
 * BaseQuickAdapter calls convert for every row it shows. convert loads the home image with Glide.
 * It then fills the title, time window, distance, price, address, sales count, first-stage price
 * and booking status in one chained call. After that, later rules overwrite some of those texts.
 * The annotated view fields are not read by convert, which reaches every view through the holder.
 */
package com.branelix.park.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.park.R;
import com.branelix.park.entity.ParkingPointEntity;
import com.xuexiang.xutil.common.StringUtils;

public class ParkingPointListAdapter extends BaseQuickAdapter<ParkingPointEntity, BaseViewHolder> {

    public ParkingPointListAdapter() {
        super(R.layout.item_parkingpoint_list);
    }

    @BindView(R.id.vImage)
    ImageView vImage;

    @BindView(R.id.vTitle)
    TextView vTitle;

    @BindView(R.id.vTime)
    TextView vTime;

    @BindView(R.id.vDistance)
    TextView vDistance;

    @BindView(R.id.vPrice)
    TextView vPrice;

    @BindView(R.id.vAddress)
    TextView vAddress;

    @BindView(R.id.vScore)
    TextView vScore;

    @BindView(R.id.vCount)
    TextView vCount;

    @BindView(R.id.vStatus)
    TextView vStatus;

    @BindView(R.id.vType)
    TextView vType;

    @Override
    protected void convert(BaseViewHolder helper, ParkingPointEntity item) {
        ImageView imageView = helper.getView(R.id.vImage);
        Glide.with(mContext).load(item.getParkingSpotsHome()).into(imageView);
        // The else-stage price falls back to an empty string, so the price view shows nothing
        // rather than the text null.
        String privice = item.getEsleStage();
        if (TextUtils.isEmpty(privice)) {
            privice = "";
        }
        // The status line is first set from isSubscribe, and the type check further down can
        // replace it. Distance is divided by 1000 so that the figure matches the km unit.
        helper.setText(R.id.vTitle, item.getParkingSpotsName())
                .setText(R.id.vTime, "停车时段:" + item.getParkingStrtime() + "-" + item.getParkingEndtime())
                .setText(R.id.vDistance, "距离您" + item.getDistance() / 1000 + "km")
                .setText(R.id.vPrice, "" + privice)
                .setText(R.id.vAddress, item.getParkingSpotsCommunity())
                .setText(R.id.vCount, "" + item.getSales()).setText(R.id.tv_firstHourMoney, item.getFirstStage() + "小时内" + item.getPrice() + "元")
                .setText(R.id.vStatus, item.getIsSubscribe() == 1 ? "可以预约" : "不可预约");
        // This runs after the chained call, so an empty price replaces the first-stage text with
        // the no-quote label.
        if (StringUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_firstHourMoney, "暂无报价");
        }
        // The score shows the comments value, and is cleared when there is none.
        if (item.getComments() != null) {
            helper.setText(R.id.vScore, "" + item.getComments());
        } else {
            helper.setText(R.id.vScore, "");
        }
        // Type 2 wins over the booking status set above because it is written last.
        if (item.getType() == 2) {
            helper.setText(R.id.vStatus, "扫码停车");
        }

        TextView textView = (TextView) helper.itemView.findViewById(R.id.vType);
        TextView vMonitoring = (TextView) helper.itemView.findViewById(R.id.vMonitoring);
        // INVISIBLE keeps the monitoring badge's space, so the row layout does not shift between
        // items with and without it.
        if (item.getIsMonitoring() == 1) {
            vMonitoring.setVisibility(View.VISIBLE);
        } else {
            vMonitoring.setVisibility(View.INVISIBLE);
        }
        if (item.getIsInviteParking() == 1) {
            textView.setText("需要邀请停车");
        } else {
            textView.setText("不需要邀请停车");
        }
    }
}
