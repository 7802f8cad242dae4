/*
 * Shows one parking order and lets the driver act on it: cancel it, end parking, extend the end
 * time, lower the spot lock, open the spot map or contact support. onCreate reads the order id and
 * a starting pageType from the intent and asks the presenter for details. When they arrive,
 * bindOrderDetail copies ids, lock data and share times into fields and fills the text views. Each
 * button reads those fields, so most actions show a loading toast until the details exist.
 * pageType picks which action row switchUIStyle shows, and it is reset by the loaded order state
 * and by the presenter callbacks.
 */
package com.branelix.park.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.OrderDetailEntity;
import com.branelix.park.iview.ILockView;
import com.branelix.park.iview.IOrderDetailView;
import com.branelix.park.presenter.ILockPresenter;
import com.branelix.park.presenter.IOrderDetailPresenter;
import com.branelix.park.presenter.impl.LockPresenter;
import com.branelix.park.presenter.impl.OrderDetailPresenter;
import com.branelix.park.utils.LockUtils;
import com.branelix.park.utils.PermissionUtil;
import com.branelix.park.utils.timechoose.CustomDatePicker;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.button.ToggleButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 车主订单详情页
 */
public class ChezhuOrderDetailsActivity extends BaseActivity implements View.OnClickListener, IOrderDetailView,ILockView {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.textview_secondTitle)
    TextView textview_secondTitle;
    @BindView(R.id.linear_tel)
    View linear_tel;

    @BindView(R.id.linear_cheweiGuideMap)
    View linear_cheweiGuideMap;
    @BindView(R.id.textview_extendParking)
    View textview_extendParking;
    @BindView(R.id.linear_payMoney)
    View linear_payMoney;
    @BindView(R.id.textview_finishParking)
    TextView textview_finishParking;
    @BindView(R.id.linear_cancelOrderColumn)
    View linear_cancelOrderColumn;
    @BindView(R.id.textview_cancelOrder)
    TextView textview_cancelOrder;
    @BindView(R.id.textview_downlock)
    TextView textview_downlock;
    @BindView(R.id.vCarPosition)
    TextView vCarPosition;

    @BindView(R.id.image_toptab)
    ImageView imageToptab;
    @BindView(R.id.vCanUseTime)
    TextView vCanUseTime;
    @BindView(R.id.vPositionUse)
    TextView vPositionUse;
    @BindView(R.id.vPhone)
    TextView vPhone;
    @BindView(R.id.vPrice)
    TextView vPrice;
    @BindView(R.id.vSubTime)
    TextView vSubTime;
    @BindView(R.id.vStartTime)
    TextView vStartTime;
    @BindView(R.id.vEndTime)
    TextView vEndTime;
    @BindView(R.id.vCarCard)
    TextView vCarCard;
    @BindView(R.id.vOrderNumber)
    TextView vOrderNumber;

    /**
     * Action row selector read by switchUIStyle: 1 shows the finish-parking button, 2 shows the
     * cancel row, and any other value hides both.
     */
    private int pageType;
    /**
     * Id from the intent, passed to getOrderDetail.
     */
    private String subId;
    private Context context;
    /**
     * Null until bindOrderDetail sets it, which gates the cancel button. It holds the same parking
     * order id as parkingOrderId.
     */
    private String orderId;
    private int parkingSpaceId;

    /**
     * Pin number of the spot's lock device, and the address LockUtils derives from it. Both stay
     * unset for spot type 3 or when the spot has no device, and are passed to closeLock after the
     * lock is lowered.
     */
    private String lockName;
    private String lockAddress;

    /**
     * String form of the spot's share type. "0" makes an extension get checked against
     * shareEndTime, and any other value skips that check.
     */
    private String isLongtermShare;
    private String shareEndTime;//共享停车的结束时间

    /**
     * Created at field initialisation with this activity as its view, so it exists before onCreate
     * calls initData.
     */
    private IOrderDetailPresenter mPresenter = new OrderDetailPresenter(this);
    String parkName;
    String parkPot;

    int controlParkingLock;//是否控制车位锁
    int shareParking;//是否是占用的共享车位

    String parkingOrderId;

    /**
     * Payment number handed to PayActivity when parking ends.
     */
    String payNo;

    /**
     * Null until the presenter delivers details; switchUIStyle checks it before applying the
     * type-3 overrides.
     */
    private OrderDetailEntity data;

    /**
     * The two extras written here are the keys initData reads back.
     */
    public static void startUI(String subId, int pageType, Activity activity) {
        Intent starter = new Intent(activity, ChezhuOrderDetailsActivity.class);
        starter.putExtra("subId", subId);
        starter.putExtra("pageType", pageType);
        activity.startActivity(starter);
    }

    /**
     * ButterKnife.bind must run before initData, because switchUIStyle in initData touches the
     * bound views. initView then attaches the click listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chezhu_order_details);
        ButterKnife.bind(this);
        createStatusBarTextIconColorDepth(true);
        context = this;
        titleBar.setTitle("订单详情");
        titleBar.leftBack(this);
        initData();
        initView();
        getData();
        createStatusBarTextIconColorDepth(true);
    }

    //车锁控制
    private ILockPresenter lockPresenter = new LockPresenter(this,this);


    private void initData() {
        // A missing extra gives 0, which hides both action rows.
        pageType = getIntent().getIntExtra("pageType", 0);
        subId = getIntent().getStringExtra("subId");

        // The details are not loaded yet at this point, so this first call only sets row
        // visibility.
        switchUIStyle();
        mPresenter.getOrderDetail(subId);
    }

    /**
     * Both rows are hidden first so each call starts from a clean state. For spot type 3, fixed
     * texts replace the ones bindOrderDetail wrote, and the map and lock controls are hidden.
     * Because bindOrderDetail calls this last, those overrides win.
     */
    private void switchUIStyle() {
        textview_finishParking.setVisibility(View.GONE);
        linear_cancelOrderColumn.setVisibility(View.GONE);
        switch (pageType) {
            case 1:
                textview_finishParking.setVisibility(View.VISIBLE);
                break;
            case 2:
                linear_cancelOrderColumn.setVisibility(View.VISIBLE);
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 0:
                break;
        }

        if (data != null  && data.getYoyoParkingSpotsType() == 3){
            vCarPosition.setText("车位:任意车位");
            vCanUseTime.setText("可用时间:00:00-24:00");
            vPositionUse.setText("车位所属:公共停车场");
            vPhone.setText("联系电话:" + data.getPhone());
            linear_cheweiGuideMap.setVisibility(View.GONE);
            textview_downlock.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every id-dependent action is blocked with a loading toast until bindOrderDetail has
        // filled the field it needs.
        switch (v.getId()) {
            case R.id.textview_cancelOrder://取消订单
                if (orderId == null) {
                    showToast("数据加载中");
                    break;
                }
                mPresenter.cancleOrder("1", orderId);
                break;
            case R.id.linear_tel://联系客服
                Intent intent1 = new Intent(context, ContactKefuActivity.class);
                startActivity(intent1);
                overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.linear_cheweiGuideMap://车位地图
                // parkName and parkPot are still null if clicked before the details load.
                ParkingGuidemapActivity.startUI(this, parkingSpaceId, parkName, parkPot);
                break;
            case R.id.textview_finishParking://结束停车
                if (parkingOrderId == null) {
                    showToast("数据加载中");
                    break;
                }
                mPresenter.endOrder("1", parkingOrderId, parkingSpaceId);
                break;
            case R.id.textview_extendParking://延长停车
                initDatePicker();
                break;
            case R.id.textview_downlock://下锁
                // Not guarded: before the details load, parkingSpaceId is 0 and both flags are 0.
                mPresenter.downCarLock("1", parkingSpaceId,shareParking,controlParkingLock);
                break;
        }
    }



    /**
     * Opens a picker from now up to a far fixed date. The handler checks the picked end time
     * against the owner's share window before requesting the extension.
     */
    private void initDatePicker() {
        String now;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The parsing below expects the date, a space, then HH:mm. Appending ":00" adds
                // seconds to the time sent to delayOrder.
                String sub = time + ":00";
                boolean isPort = false;//是否在共享时间内
                // Empty only before the details load; after loading it holds at least the numeric
                // type as text.
                if (TextUtils.isEmpty(isLongtermShare)){
                    showToast("数据加载中");
                    return;
                }
                if (isLongtermShare.equals("0")) {//短期共享需校验共享结束时间
                    // null means the details have not loaded yet. bindOrderDetail turns a missing
                    // end time into "", which is rejected on the next check.
                    if (shareEndTime == null){
                        showToast("数据加载中");
                        return;
                    }
                    if (shareEndTime.equals("")){
                        showToast("该车位无共享结束时间操作失败");
                        return;
                    }
                    // Midnight is rewritten to 24:00 so it sorts after every hour from 0 to 23.
                    // The field itself is changed, so later picks see 24:00.
                    if (shareEndTime.equals("00:00") ){//特殊处理
                        shareEndTime = "24:00";
                    }

                     int shareHour = 0;//车位主共享的小时
                     int shareMinute = 0;//车位主共享的分钟
                     int subHour = 0;//用户预约的小时
                     int subMinute = 0;//用户预约的分钟
                     // A malformed value makes split or parseInt throw, and it is caught here. For
                     // example, a missing ":" gives an index error.
                     try {
                          shareHour = Integer.parseInt(shareEndTime.split(":")[0]);//车位主共享的小时
                          shareMinute = Integer.parseInt(shareEndTime.split(":")[1]);//车位主共享的分钟
                          subHour = Integer.parseInt(sub.split(" ")[1].split(":")[0]);//用户预约的小时
                          subMinute = Integer.parseInt(sub.split(" ")[1].split(":")[1]);//用户预约的分钟
                     }catch (Exception e){
                         showToast("相关数据解析异常,操作失败");
                         return;
                     }

                    // The picked date must be today, except 00:00 tomorrow against a midnight end,
                    // and then hour and minute are compared. A pick
                    // equal to the end time passes: with an end of 18:00, 18:00 is accepted and
                    // 18:01 is rejected.
                    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    // Compared with today's and tomorrow's dates, both formatted with the same
                    // pattern as the picked date.
                    String subDay = sub.split(" ")[0];
                    Calendar nextDay = Calendar.getInstance();
                    nextDay.add(Calendar.DAY_OF_MONTH, 1);
                    // With an end of 24:00: tomorrow 00:00 passes here; today 23:30 passes below
                    // because 24 > 23; tomorrow 00:30 fails because the date is not today.
                    if (shareHour == 24 && subHour == 0 && subMinute == 0
                            && subDay.equals(dayFormat.format(nextDay.getTime()))) {
                        isPort = true;
                    } else if (!subDay.equals(dayFormat.format(new Date())) || shareHour < subHour) {
                        isPort = false;
                    } else {
                        if (shareHour == subHour) {
                            if (shareMinute >= subMinute) {
                                isPort = true;
                            } else {
                                isPort = false;
                            }
                        } else {
                            isPort = true;
                        }
                    }
                    if (!isPort) {
                        showToast("您延长的时间超过车位主共享车位的时间，延长不成功");
                        return;
                    }
                }

                //请求延时接口
                mPresenter.delayOrder("1", parkingOrderId, sub);
            }
        }, now, "2110-01-01 00:00"); // 开始时间 结束时间
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
        // The picker opens on the current time.
        customDatePicker.show(now + "");

    }

    /**
     * The extend button is made visible on every order. The finish and cancel controls depend on
     * switchUIStyle.
     */
    private void initView() {
        linear_tel.setOnClickListener(this);
        linear_cheweiGuideMap.setOnClickListener(this);
        textview_cancelOrder.setOnClickListener(this);
        textview_extendParking.setVisibility(View.VISIBLE);
        textview_extendParking.setOnClickListener(this);
        textview_downlock.setOnClickListener(this);
        textview_finishParking.setOnClickListener(this);
    }

    private void callBefore(final String tel) {
        if (TextUtils.isEmpty(tel)) {
            showToast("联系方式不能为空");
            return;
        }
        boolean permissionWhetherAllowed = PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.PHONE);

        if (permissionWhetherAllowed) {
            call(tel);
        } else {
            //申请权限
            PermissionUtil.req(this, PermissionUtil.PHONE);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    //打电话
                    call(tel);
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了拨打电话的权限,需要时您可以在设置中自行开启");
                }
            });
        }
    }

    private void call(final String tel) {
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    /**
     * Passing the result on lets the listener registered with PermissionUtil.setOnResultListener
     * fire.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onResult(requestCode, grantResults);
    }

    private final int finishParkingPageRequestCode = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only pageType changes here; the rows update on the next switchUIStyle call.
            case finishParkingPageRequestCode:
                if (resultCode == 1) {
                    pageType = 2;
                }
                break;
        }
    }

    @Override
    public void bindOrderDetail(OrderDetailEntity data) {
        Log.e("999666", "----" + new Gson().toJson(data));
        this.data = data;
        if (data != null  && data.getYoyoParkingSpotsType() == 3){

        }else {
            // Lock data is read only when both the spot and its device are present.
            if (data.getYoyoParkingspace() != null && data.getYoyoParkingspace().getYoyoParkingDevice() != null) {
                lockName = data.getYoyoParkingspace().getYoyoParkingDevice().getPinNum();
                lockAddress = LockUtils.lockNameToLockAddress(lockName);
            }

        }

        parkingSpaceId = data.getYoyoParkingspace().getParkingSpaceId();
        parkName = data.getYoyoParkingspace().getCurrentAddress();
        parkPot = data.getYoyoParkingspace().getParkingLot();
        vCarPosition.setText("车位:" + data.getYoyoParkingspace().getParkingLot());
        vCanUseTime.setText("可用时间:");
        vPositionUse.setText("车位所属:" + data.getYoyoParkingspace().getVillageName());
        vPhone.setText("联系电话:" + data.getPhone());
        // The price and the empty time prefixes are fixed text, not values from the entity.
        vPrice.setText("￥6.0/时");
        vSubTime.setText("预约时间:");
        vStartTime.setText("开始时间:" + data.getYytcSubscribeVo().getStartTime());
        vEndTime.setText("结束时间:" + data.getYytcSubscribeVo().getYoyoParkingOrder().getEndTime());
        vCarCard.setText("车牌号码:" + data.getYytcSubscribeVo().getYoyoParkingOrder().getPlateNumber());
        vOrderNumber.setText("订单编号:" + data.getYytcSubscribeVo().getYoyoParkingOrder().getPayNo());

        textview_secondTitle.setText(data.getYoyoParkingspace().getHomeName());

        // The concatenation makes this a string even when the id is a number, so the null guards
        // in onClick pass after loading.
        orderId = "" + data.getYytcSubscribeVo().getYoyoParkingOrder().getParkingOrderId();

        parkingSpaceId = data.getYoyoParkingspace().getParkingSpaceId();
        controlParkingLock = data.getYoyoParkingspace().getControlParkingLock();
        shareParking = data.getYoyoParkingspace().getIsSharedParking();//是否是占用的共享车位

        parkingOrderId = "" + data.getYytcSubscribeVo().getYoyoParkingOrder().getParkingOrderId();
        payNo = "" + data.getYytcSubscribeVo().getYoyoParkingOrder().getPayNo();

        // Switched on for every order here; switchUIStyle hides it again for type 3.
        linear_cheweiGuideMap.setVisibility(View.VISIBLE);

        // From here the order state, not the intent extra, decides the action rows.
        pageType = data.getYytcSubscribeVo().getYoyoParkingOrder().getState();

        shareEndTime = data.getYoyoParkingspace().getYoyoEndDate();//共享车位主停车的截止时间
        isLongtermShare = data.getYoyoParkingspace().getIsSharedParkingType()+"";//是否是长期共享

        // Turns null into "" so the extension handler can tell "no end time" apart from "not
        // loaded" (null).
        if (TextUtils.isEmpty(shareEndTime)){
            shareEndTime = "";
        }
        switchUIStyle();
    }

    @Override
    public void cancel(int stopType, double price, String orderId) {
        Intent intent;
        intent = new Intent(context, CancelOrderActivity.class);
        intent.putExtra("pageType", stopType);
        intent.putExtra("price", price);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    @Override
    public void endOrder(String orderId) {
        PayActivity.startUI(this,orderId,2,payNo);
        pageType = 0;
        switchUIStyle();

    }

    @Override
    public void downCarLockSuccess() {
        pageType = 1;
        switchUIStyle();

        lockPresenter.closeLock("1",parkingSpaceId,false,lockAddress,lockName);
    }

    @Override
    public void delaySuccess(String msg) {
        ToastUtils.showShortToast(msg);
        finish();
    }

    private void getData() {

    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    public void operatorLockSuccess(String lockAddress, boolean isOpen, ToggleButton toggleButton) {

    }
}
