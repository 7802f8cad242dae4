/*
 * Shows the details of one parking lock, looked up by the lockPin passed through startUI. onCreate
 * reads the pin and an optional pageType, sets the top tab from pageType, hides the content and
 * asks the presenter for the data. bindData either fills the views and reveals them, or closes the
 * screen and notifies the static listener when no data came back. The entity it stores is what the
 * confirm button passes to ChezhuYuyueActivity, so a tap before bindData passes null. The dial
 * helpers go through PermissionUtil, whose result arrives via onRequestPermissionsResult.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.entity.ParkingInfoEntity;
import com.branelix.park.event.SubscribeSuccessEvent;
import com.branelix.park.iview.IParkingLockInfoView;
import com.branelix.park.presenter.IParkingLockInfoPresenter;
import com.branelix.park.presenter.impl.ParkingLockInfoPresenter;
import com.branelix.park.utils.PermissionUtil;
import com.branelix.park.widget.EaseTitleBar;

import org.greenrobot.eventbus.Subscribe;

public class ParkinglockInfoActivity extends BaseActivity implements View.OnClickListener, IParkingLockInfoView {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.textview_secondTitle)
    TextView textview_secondTitle;
    @BindView(R.id.image_toptab)
    View image_toptab;
    @BindView(R.id.linear_tel)
    View linear_tel;
    @BindView(R.id.textview_ok)
    View textview_ok;
    @BindView(R.id.textview_cheweiSuoshu)
    TextView textview_cheweiSuoshu;
    @BindView(R.id.vSparkId)
    TextView vSparkId;
    @BindView(R.id.vTime)
    TextView vTime;
    @BindView(R.id.vPhone)
    TextView vPhone;
    @BindView(R.id.vPrice)
    TextView vPrice;
    @BindView(R.id.ll_all2)
    View ll_all2;
    private IParkingLockInfoPresenter presenter = new ParkingLockInfoPresenter(this);
    private String lockPin;
    private Context context;
    /**
     * startUI never sets the "pageType" extra, so screens opened through it get the default of 0.
     */
    private int pageType;
    private ParkingInfoEntity data;
    /**
     * Static, so it is shared by all instances and stays set until setCarseatNohaveListener
     * replaces it.
     */
    private static CarseatNohaveListener carseatNohaveListener;

    public static void startUI(Context context, String lockPin) {
        Intent intent = new Intent(context, ParkinglockInfoActivity.class);
        intent.putExtra("lockPin", lockPin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parkinglock_info);
        ButterKnife.bind(this);
        createStatusBarTextIconColorDepth(true);
        context = this;
        titleBar.setTitle("车位锁信息");
        titleBar.leftBack(this);
        // Read before getData, which sends it; it is null if the intent has no such extra.
        lockPin = getIntent().getStringExtra("lockPin");
        initData();
        switchStyle();
        getData();
        createStatusBarTextIconColorDepth(true);
        // The content stays hidden until bindData receives non-null data.
        ll_all2.setVisibility(View.GONE);

    }

    private void initData() {
        pageType = getIntent().getIntExtra("pageType", 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_tel:
                // The phone row opens ContactKefuActivity with a fade transition; it does not
                // dial.
                Intent intent = new Intent(context, ContactKefuActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.textview_ok:
                ChezhuYuyueActivity.startUI(this, data, 3);
                break;
        }
    }


    private void switchStyle() {
        linear_tel.setOnClickListener(this);
        textview_ok.setOnClickListener(this);

        // Values other than 0 and 1 leave the top tab as the layout sets it; bindData later
        // overrides this from the entity's state.
        if (pageType == 0) {
            image_toptab.setVisibility(View.GONE);
        } else if (pageType == 1) {
            image_toptab.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        presenter.getSparkSpaceInfo("1", lockPin);
    }

    private void callBefore(final String tel) {
        if (TextUtils.isEmpty(tel)) {
            showToast("联系方式不能为空");
            return;
        }
        // Dials at once if the phone permission is already granted; otherwise it requests it and
        // registers a listener that dials on consent.
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.PHONE)) {
            call(tel);
            return;
        }
        PermissionUtil.req(this, PermissionUtil.PHONE);
        // Registering after req still works because the result arrives later through
        // onRequestPermissionsResult.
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

    private void call(String tel) {
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that the listener registered in callBefore runs.
        PermissionUtil.onResult(requestCode, grantResults);
    }

    @Override
    public void bindData(ParkingInfoEntity data) {
        // Null means no info was found: the screen closes and the static listener, if one is set,
        // is told.
        if (data == null) {
            finish();
            if (carseatNohaveListener != null) {
                carseatNohaveListener.carseatNohaveListen();
            }
            return;
        }
        // Shown before the fields are filled; if any getter throws, for example on a null map, the
        // catch below shows a toast and closes the screen.
        ll_all2.setVisibility(View.VISIBLE);
        try {
            this.data = data;
            vSparkId.setText(data.getParkingLot());
            // Start and end are joined with a hyphen, for example "08:00-20:00".
            vTime.setText(data.getYoyoStartDate() + "-" + data.getYoyoEndDate());
            vPhone.setText("联系电话" + data.getTel());
            vPrice.setText(data.getMap().getFirstStage() + "元/时");
            textview_cheweiSuoshu.setText("车位所属" + data.getVillageName());
            textview_secondTitle.setText(data.getVillageName());
            // A state of 1 hides the top tab and any other value shows it.
            if (data.getState() == 1) {
                image_toptab.setVisibility(View.GONE);
            } else {
                image_toptab.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            showToast("车位信息获取异常");
            // finish runs 1000 ms later, so the toast is visible before the screen closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Subscribe
    public void subscribeSuccess(SubscribeSuccessEvent event) {
        // Closes this screen whenever a SubscribeSuccessEvent is delivered.
        finish();
    }

    public interface CarseatNohaveListener {
        public void carseatNohaveListen();
    }

    /**
     * Replaces any earlier listener; bindData calls it when the lookup returns null.
     */
    public static void setCarseatNohaveListener(CarseatNohaveListener carseatNohaveListener) {
        ParkinglockInfoActivity.carseatNohaveListener = carseatNohaveListener;
    }
}
