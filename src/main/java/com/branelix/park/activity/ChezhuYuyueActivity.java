/*
 * Shows a parking-spot booking page and submits the booking. startUI packs a page type and a
 * Serializable entity into the Intent. onCreate binds the views, then initData reads the extras,
 * requests the user's cars and calls switchStyle to show or hide sections, and initView wires the
 * click handlers and fills the price. The car chooser exists only after bindCarEntity receives the
 * list, and the chosen car id is held in carId, which either the chooser or a SelectCarEvent can
 * overwrite. Tapping the confirm view runs yuyueClickHandle, which confirms through a dialog for
 * page type 2 or submits directly for page type 3, and the presenter answers through
 * subscribeSuccess or balanceLow.
 */
package com.branelix.park.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.CarEntity;
import com.branelix.park.entity.ParkingInfoEntity;
import com.branelix.park.entity.ParkingPointDetailEntity;
import com.branelix.park.event.SelectCarEvent;
import com.branelix.park.event.SubscribeSuccessEvent;
import com.branelix.park.fragment.Dialog.ChooseDialogFragment;
import com.branelix.park.fragment.Interface.ChooseDialogFragmentDataCallback;
import com.branelix.park.iview.ICarManagerView;
import com.branelix.park.iview.IChezhuYuYueView;
import com.branelix.park.presenter.ICarManagerListPresenter;
import com.branelix.park.presenter.IChezhuYuyuePresenter;
import com.branelix.park.presenter.impl.CarManagerListPresenter;
import com.branelix.park.presenter.impl.ChezhuYuyuePresenter;
import com.branelix.park.utils.PermissionUtil;
import com.branelix.park.utils.dialog.DialogUtil;
import com.branelix.park.utils.timechoose.CustomDatePicker;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.EaseTitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChezhuYuyueActivity extends BaseActivity implements View.OnClickListener,IChezhuYuYueView,ICarManagerView {
    /**
     * pageType decides how initData casts the extra: 2 expects a ParkingPointDetailEntity and 3 a
     * ParkingInfoEntity, while any other value leaves both entity fields null.
     */
    public static void startUI(Activity activity, Serializable map,int pageType) {
        Intent intent = new Intent(activity, ChezhuYuyueActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("entity", map);
        activity.startActivity(intent);
    }

    @BindView(R.id.linear_chewei_module)
    View linear_chewei_module;
    @BindView(R.id.textview_chewei_module2)
    TextView textview_chewei_module2;
    @BindView(R.id.linear_code_module)
    View linear_code_module;


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.textview_secondTitle)
    TextView textview_secondTitle;
    @BindView(R.id.linear_tel)
    View linear_tel;
    @BindView(R.id.textview_cheweiSuoshu)
    TextView textview_cheweiSuoshu;
    @BindView(R.id.textview_chewei)
    TextView textview_chewei;
    @BindView(R.id.linear_time_module)
    View linear_time_module;
    @BindView(R.id.textview_ok)
    View textview_ok;
    @BindView(R.id.linear_starttime)
    View linear_starttime;
    @BindView(R.id.textview_starttime)
    TextView textview_starttime;
    @BindView(R.id.linear_endtime)
    View linear_endtime;
    @BindView(R.id.textview_endtime)
    TextView textview_endtime;
    @BindView(R.id.linear_chooseCar)
    View linear_chooseCar;
    @BindView(R.id.image_toptab)
    ImageView imageToptab;

    @BindView(R.id.vTime)
    TextView vTime;
    @BindView(R.id.vPhone)
    TextView vPhone;
    @BindView(R.id.vPrice)
    TextView vPrice;
    @BindView(R.id.vCarId)
    TextView vCarId;
    @BindView(R.id.vInviCode)
    EditText vInviCode;
    /**
     * Read from the Intent in initData; 2 and 3 are the only values that select a layout and a
     * submit path.
     */
    private int pageType;

    private ParkingPointDetailEntity entity;
    private ParkingInfoEntity parkingInfoEntity;
    private Context context;
    /**
     * Built during field initialisation with this activity as its view, so its results arrive on
     * the IChezhuYuYueView methods below.
     */
    private IChezhuYuyuePresenter presenter=new ChezhuYuyuePresenter(this);
    /**
     * Stays null until bindCarEntity runs, so tapping the car row before then does nothing.
     */
    private ChooseDialogFragment chooseDialogFragment;
    private ArrayList<String> carNames;
    /**
     * Empty until a car is picked, so a submit before that sends an empty string as the car id.
     */
    private String carId="";
    private ICarManagerListPresenter carManagerListPresenter=new CarManagerListPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chezhu_yuyue);
        // Binding must come before initData, because switchStyle and fullDetail write to the bound
        // views.
        ButterKnife.bind(this);
        createStatusBarTextIconColorDepth(true);
        context = this;
        titleBar.setTitle("订单详情");
        titleBar.leftBack(this);
        initData();
        initView();
        createStatusBarTextIconColorDepth(true);
    }

    private void initData() {
        pageType = getIntent().getIntExtra("pageType", 0);
        if(pageType==2) {
             entity = (ParkingPointDetailEntity) getIntent().getSerializableExtra("entity");
        }else if(pageType==3){
              parkingInfoEntity = (ParkingInfoEntity) getIntent().getSerializableExtra("entity");
        }
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // The list comes back through bindCarEntity, which builds the car chooser.
        carManagerListPresenter.getCars("1",userId);
        switchStyle();
    }


    private void switchStyle() {
        // Type 1 keeps the time pickers and shows the invitation-code row; any other type shows
        // fixed public-parking text and hides both pickers, matching the two submit calls in
        // yuyueClickHandle.
        if (pageType == 2) {
            //自主停车模式显示
            if (entity.getYoyoParkingSpots().getType() != 1) {
                textview_chewei.setText("车位：不固定，自由停车");
                textview_cheweiSuoshu.setText("车位所属：公共停车");
                linear_starttime.setVisibility(View.GONE);
                linear_endtime.setVisibility(View.GONE);
            } else {
                linear_chewei_module.setVisibility(View.GONE);
                textview_chewei_module2.setVisibility(View.VISIBLE);
                linear_code_module.setVisibility(View.VISIBLE);
            }
        }else if(pageType==3){
            // Page type 3 never submits a start or end time, so both pickers are hidden before the
            // details are filled.
            linear_starttime.setVisibility(View.GONE);
            linear_endtime.setVisibility(View.GONE);
            fullDetail(parkingInfoEntity);
        }
    }

    /**
     * Fills the header, spot, time window, phone and price from the page-3 entity; the price is
     * the first charging stage labelled per hour.
     */
    private void fullDetail(ParkingInfoEntity entity) {
        textview_secondTitle.setText(entity.getVillageName());
        textview_chewei.setText("车位:"+entity.getParkingLot());
        vTime.setText("可用时间:" + entity.getYoyoStartDate() + " - " + entity.getYoyoEndDate());
        textview_cheweiSuoshu.setText("车位所属:"+entity.getVillageName());
        vPhone.setText("联系电话:"+entity.getTel());
        vPrice.setText(entity.getMap().getFirstStage() + "元/时");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_tel:  //联系电话
                Intent intent=new Intent(context, ContactKefuActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.textview_ok:

                yuyueClickHandle();
                break;
            case R.id.linear_starttime:
                initDatePicker(textview_starttime);
                break;
            case R.id.linear_endtime:
                initDatePicker(textview_endtime);
                break;
            case R.id.linear_chooseCar:
                if (chooseDialogFragment != null) {
                    chooseDialogFragment.show(getSupportFragmentManager(),"tag");
                }
                break;
        }
    }

    private void initView() {
        linear_tel.setOnClickListener(this);
        textview_ok.setOnClickListener(this);
        linear_starttime.setOnClickListener(this);
        linear_endtime.setOnClickListener(this);
        linear_chooseCar.setOnClickListener(this);
        // pageType 0 reads entity only when it is set; initData assigns it only for page 2.
        if (pageType == 0 && entity != null) {
            textview_secondTitle.setText(entity.getYoyoParkingSpots().getParkingSpotsName());
            textview_cheweiSuoshu.setText("车位所属：" + entity.getYoyoParkingSpots().getIsSubscribe());
            textview_chewei.setText("车位：" + entity.getYoyoParkingSpots().getParkingSpotsId());
            vTime.setText("可用时间:" + entity.getYoyoParkingSpots().getParkingStrtime() + "-" + entity.getYoyoParkingSpots().getParkingEndtime());
            vPrice.setText("￥" + entity.getYoyoParkingSpots().getPrice() + "/时");
        } else if (pageType == 2) {
            // The page-2 price line shows the first-stage length and charge, e.g. a stage of 2 and
            // a charge of 5 give "2小时内5元".
            vPrice.setText(entity.getFirstStage()+"小时内"+entity.getFirstStageCharge()+"元");
        }
    }

    /**
     * 多功能监听区域
     * @param carEvent
     */
    @Subscribe
    public void subscribe(SelectCarEvent carEvent){
        // Overwrites any choice made in the chooser dialog; whichever selection arrives last is
        // what yuyueClickHandle submits.
        carId = carEvent.getCarId();
        vCarId.setText(carEvent.getCarNumber());
    }

    /**
     * Rejects a null or empty number with a toast; otherwise dials at once if the phone permission
     * is held, or requests it and dials from the listener once the user agrees.
     */
    private void callBefore(String tel) {
        if (TextUtils.isEmpty(tel)) {
            showToast("联系方式不能为空");
            return;
        }
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.PHONE)) {
            call(tel);
        } else { //请求权限,
            PermissionUtil.req(this, PermissionUtil.PHONE);
            // This listener is fired from onRequestPermissionsResult through
            // PermissionUtil.onResult, so that override must stay in place.
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    call(tel);
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了拨打电话的权限,需要时您可以在设置中自行开启");
                }
            });
        }
    }

    private void call(String tel) {
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
        Intent phoneIntent = new Intent();
        // The dial action only opens the dialer with the number filled in; it does not place the
        // call.
        phoneIntent.setAction("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + tel));
        startActivity(phoneIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to PermissionUtil so the listener registered in callBefore can
        // run.
        PermissionUtil.onResult(requestCode, grantResults);
    }

    /**
     * 选择时间的控件
     *
     * @param text
     */
    private void initDatePicker(final TextView text) {
        String now;
            now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());

        // Both the start value and the upper bound use the yyyy-MM-dd HH:mm pattern the picker
        // requires, so the selectable range runs from the current minute to that fixed bound.
        CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picked value has no seconds; yuyueClickHandle appends ":00", so a time
                // ending "08:30" is sent ending "08:30:00".
                text.setText(time);
            }
        }, now, "2110-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行

        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
        customDatePicker.show(now + "");
    }

    /**
     * 点击预约所要执行的接口
     */
    private void yuyueClickHandle() {
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        String price;
        if (pageType == 2) {
            // "元/时" is removed before "/时" so no stray "元" is left: "5元/时" and "￥5/时" both become
            // "5", and text without these patterns passes through unchanged.
            price = vPrice.getText().toString().replace("元/时", "").
                    replace("￥", "").replace("/时", "");
            // Non-type-1 spots submit only spot, car and a fixed flag; type-1 spots also send the
            // picked start and end times and the invitation code, the fields switchStyle left
            // visible for that type.
            if (entity.getYoyoParkingSpots().getType() != 1) {
                DialogUtil.ShowBlueTopDialog(context, "" + entity.getYoyoParkingSpots().getParkingSpotsId(),
                        "车位：" + entity.getYoyoParkingSpots().getParkingSpotsId(),
                        price, entity.getYoyoParkingSpots().getParkingStrtime() + "-" + entity.getYoyoParkingSpots().getParkingEndtime(),
                        "*同意预约后车位将提前为您预留；停车计时从同意预约开始计算。",
                        "同意预约",
                        "取消预约"
                        , new DialogUtil.MyCustomDialogListener() {
                            @Override
                            public void ok() {
                                //同意预约
                                presenter.subscribePark(userId, entity.getYoyoParkingSpots().getParkingSpotsId(),carId, "1");
                            }

                            @Override
                            public void no(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        });
            } else {
                DialogUtil.ShowBlueTopDialog(context, "" + entity.getYoyoParkingSpots().getParkingSpotsId(),
                        "车位：" + entity.getYoyoParkingSpots().getParkingSpotsId(),
                        price, entity.getYoyoParkingSpots().getParkingStrtime() + "-" + entity.getYoyoParkingSpots().getParkingEndtime(),
                        "*同意预约后车位将提前为您预留；停车计时从同意预约开始计算。",
                        "同意预约",
                        "取消预约"
                        , new DialogUtil.MyCustomDialogListener() {
                            @Override
                            public void ok() {
                                // Each time is the view's current text plus ":00", so an unpicked
                                // field sends whatever the view already shows with that suffix.
                                presenter.subscribePark(userId, "1", entity.getYoyoParkingSpots().getParkingSpotsId(), textview_starttime.getText().toString()+":00",
                                        textview_endtime.getText().toString()+":00",carId,vInviCode.getText().toString());
                            }

                            @Override
                            public void no(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        });
            }

        } else if (pageType == 3) {
            // Page type 3 submits straight away without a confirmation dialog, passing the village
            // id as a string.
            presenter.subscribePark(userId, "1", parkingInfoEntity.getParkingSpaceId(), carId,
                    ""+parkingInfoEntity.getVillageId());
        }

    }

    /**
     * 预约成功的回调区域
     * @param message
     */
    @Override
    public void subscribeSuccess(String message) {
        ToastUtils.showShortToast(message);
        // Posting before finish lets subscribers of SubscribeSuccessEvent react to the booking
        // while this page closes.
        EventBus.getDefault().post(new SubscribeSuccessEvent());
        finish();

    }

    @Override
    public void balanceLow(final String money) {
        // Only the cancel choice dismisses the dialog; the recharge choice opens RechargeActivity
        // with the balance passed under "balance".
        DialogUtil.showCustomDialog2(context, "您的钱包余额不足30元，无法成功预约车位，\n请立即充值。", "余额充值", "取消预约", new DialogUtil.MyCustomDialogListener() {
            @Override
            public void ok() {
                //  去充值
                Intent intent = new Intent(ChezhuYuyueActivity.this, RechargeActivity.class);
                intent.putExtra("balance", money);
                startActivity(intent);
            }

            @Override
            public void no(DialogInterface dialog) {
                dialog.dismiss();
            };
        });
    }

    @Override
    public void bindCarEntity(List<CarEntity> carEntities) {
        // carNames and carIds are filled in the same order, so one chooser position indexes both,
        // e.g. position 1 gives the second plate and that car's id.
        carNames=new ArrayList<>();
        final ArrayList<String> carIds=new ArrayList<>();
        for (CarEntity carEntity : carEntities) {
            carNames.add(carEntity.getCarPlateNumber());
            carIds.add(""+carEntity.getYoyoParkingCarId());
        }
        // Each arrival of the list replaces any earlier chooser; an empty list yields a chooser
        // with no options.
        chooseDialogFragment = new ChooseDialogFragment();
        chooseDialogFragment.setDataCallback(carNames.toArray(new String[(carNames.size())]), new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int position) {
                vCarId.setText(carNames.get(position));
                carId=carIds.get(position);
            }
        });
    }

    @Override
    public void deleteCarSuccess(String message) {

    }

    @Override
    public int getStatusBarColor() {
        // Returns a colour resource id, not a colour value.
        return R.color.title_bar_bg;
    }
}
