/*
 * Shows the details of one ParkPointOrderEntity, which is handed over through the fragment
 * arguments. newInstance stores the entity under the key "entity". init reads it back under that
 * key and fills the text views. Each view gets a Chinese label followed by a value taken from the
 * order or from its parking space.
 */
package com.branelix.park.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branelix.park.R;
import com.branelix.park.annotation.TitleBar;
import com.branelix.park.base.BaseFragmentV2;
import com.branelix.park.entity.ParkPointOrderEntity;

@TitleBar(title = "订单详情")
public class ParkOrderDetailFragment extends BaseFragmentV2 {
    @BindView(R.id.textview_secondTitle)
    TextView textviewSecondTitle;
    @BindView(R.id.vCarPosition)
    TextView vCarPosition;
    @BindView(R.id.image_toptab)
    ImageView imageToptab;
    @BindView(R.id.linear_cheweiGuideMap)
    LinearLayout linearCheweiGuideMap;
    @BindView(R.id.vCanUseTime)
    TextView vCanUseTime;
    @BindView(R.id.vPositionUse)
    TextView vPositionUse;
    @BindView(R.id.vPhone)
    TextView vPhone;
    @BindView(R.id.vPrice)
    TextView vPrice;
    @BindView(R.id.linear_tel)
    LinearLayout linearTel;
    @BindView(R.id.vSubTime)
    TextView vSubTime;
    @BindView(R.id.vStartTime)
    TextView vStartTime;
    @BindView(R.id.vEndTime)
    TextView vEndTime;
    @BindView(R.id.vAmount)
    TextView vAmount;
    @BindView(R.id.textview_extendParking)
    TextView textviewExtendParking;
    @BindView(R.id.linear_payMoney)
    LinearLayout linearPayMoney;
    @BindView(R.id.vCarCard)
    TextView vCarCard;
    @BindView(R.id.vOrderNumber)
    TextView vOrderNumber;
    private ParkPointOrderEntity entity;

    /**
     * The entity goes into the Bundle with putSerializable, so ParkPointOrderEntity must stay
     * Serializable. The key "entity" must match the one read in init.
     */
    public static ParkOrderDetailFragment newInstance(ParkPointOrderEntity entity) {
        ParkOrderDetailFragment instance = new ParkOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_park_point_ower_detail;
    }

    @Override
    protected void init() {
        // getArguments is null when the fragment is created without newInstance, and this line
        // then throws. A null parking space fails on the next line.
        entity = (ParkPointOrderEntity) getArguments().getSerializable("entity");
        textviewSecondTitle.setText(entity.getYoyoParkingspace().getVillageName());
        vCarPosition.setText("车位："+entity.getYoyoParkingspace().getParkingLot());
        // Joins start and end with a hyphen. For example, start A and end B show as 可用时间:A-B. A
        // null part prints as the text "null".
        vCanUseTime.setText("可用时间:"+entity.getYoyoParkingspace().getYoyoStartDate()+"-"+entity.getYoyoParkingspace().getYoyoEndDate());
        vPositionUse.setText("车位所属："+entity.getYoyoParkingspace().getHomeName());
        vPhone.setText("联系电话:"+entity.getYoyoParkingspace().getTel());
        vSubTime.setText("预约时间:"+entity.getAppointmentTime());
        vStartTime.setText("开始时间:"+entity.getStartTime());
        vEndTime.setText("结束时间:"+entity.getEndTime());
        // Concatenating with an empty string turns the amount into text whatever its type. If the
        // amount were an int, passing it straight to setText would be read as a resource id.
        vAmount.setText(entity.getPayAmount()+"");
        vCarCard.setText("车牌号:"+entity.getPlateNumber());
        vOrderNumber.setText("订单编号:"+entity.getPayNo());
    }
}
