/*
 * Shows the details of one parking point: price tiers, hours, monitoring, rating, sales, address,
 * free and total spaces, two images and its comments. It also offers navigation and booking or
 * scanning. startUI packs the point id, destination coordinates and type into the intent. onCreate
 * reads them, wires the clicks and calls getData, and the presenter answers through bindData and
 * bindComments. bindData stores the entity and overwrites parkPointType and the start coordinates
 * that the click handlers read later. A SubscribeSuccessEvent closes the screen.
 */
package com.branelix.park.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.branelix.park.R;
import com.branelix.park.adapter.ParkingpointDetailsCommentAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.callback.LoginOnClickCallBack;
import com.branelix.park.entity.CommentItemEntity;
import com.branelix.park.entity.ParkingPointDetailEntity;
import com.branelix.park.event.SubscribeSuccessEvent;
import com.branelix.park.iview.IParkingPointDetailView;
import com.branelix.park.presenter.IParkingPointDetailPresenter;
import com.branelix.park.presenter.impl.ParkingPointDetailPresenter;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.NoScrollLinearLayoutManager;
import com.branelix.park.widget.SelectMapDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ParkingPointDetailsActivity extends BaseActivity implements View.OnClickListener, IParkingPointDetailView {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.textview_yuyue)
    TextView textview_yuyue;
    private int parkPointType;
    private IParkingPointDetailPresenter presenter = new ParkingPointDetailPresenter(this);

    public static void startUI(Activity mContext, String parkingSpotId, double dlat, double dlon, int parkPointType) {
        Intent in = new Intent(mContext, ParkingPointDetailsActivity.class);
        in.putExtra("dlat", dlat);
        in.putExtra("dlon", dlon);
        in.putExtra("parkPointType", parkPointType);
        in.putExtra("parkingSpotsId", parkingSpotId);
        mContext.startActivity(in);
    }

    private String parkingSpotsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parkingpoint_details);
        ButterKnife.bind(this);
        createStatusBarTextIconColorDepth(true);
        // Extras missing from the intent give a null id, type 0 and coordinates 0.0.
        parkingSpotsId = getIntent().getStringExtra("parkingSpotsId");
        parkPointType = getIntent().getIntExtra("parkPointType", 0);
        dlat = getIntent().getDoubleExtra("dlat", 0);
        dlon = getIntent().getDoubleExtra("dlon", 0);
        context = this;
        titleBar.setTitle("");
        titleBar.leftBack(this);
        initView();
        getData();
        createStatusBarTextIconColorDepth(true);
        // The lambda reads startLat, startLot, dlat and dlon when the button is clicked, not when
        // it is created. After bindData it therefore uses the server's start point; before that it
        // uses 0.0.
        vGo.setOnClickListener(view -> new SelectMapDialog(this)
                .show(getSupportFragmentManager(), startLat, startLot, dlat, dlon, "",""));
    }

    private double startLat;
    private double startLot;
    private Context context;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void initView() {
        // The handler is wrapped in LoginOnClickCallBack rather than set directly on the button.
        textview_yuyue.setOnClickListener(new LoginOnClickCallBack(view -> {
            // This compares the displayed free-space text, which bindData fills from
            // getFreeParkingSpace, so only an exact "0" blocks the action.
            if (vNum1.getText().toString().equals("0")) {
                ToastUtils.showShortToast("暂无空闲车位");
                return;
            }
            // Type 2 opens the scanner with type "scan". Any other type opens the booking screen
            // with the stored entity and the value 2.
            if (parkPointType == 2) {
                Intent in = new Intent(this, ScanActivity.class);
                in.putExtra("type", "scan");
                startActivity(in);
            } else {
                ChezhuYuyueActivity.startUI(this, parkingPointDetailEntity, 2);
            }
        }));
    }

    private double dlat, dlon;

    private void getData() {
        presenter.getParkingDetail("1", parkingSpotsId);
    }

    @BindView(R.id.vTitle)
    TextView vTitle;
    @BindView(R.id.vPrice)
    TextView vPrice;
    @BindView(R.id.vTime)
    TextView vTime;
    @BindView(R.id.vMinortor)
    TextView vMinortor;

    @BindView(R.id.vScore)
    TextView vScore;

    @BindView(R.id.vCount)
    TextView vCount;
    @BindView(R.id.vStatus)
    TextView vStatus;

    @BindView(R.id.vAddress)
    TextView vAddress;

    @BindView(R.id.vNum1)
    TextView vNum1;

    @BindView(R.id.vAllPoints)
    TextView vAllPoints;

    @BindView(R.id.vImage)
    ImageView vImage;

    @BindView(R.id.vTopImage)
    ImageView vTopImage;

    @Override
    public void bindData(ParkingPointDetailEntity entity) {
        Log.e("===66===", "11-" + new Gson().toJson(entity));
        // A null entity or null spot record is treated as a closed point: a toast is shown and the
        // screen finishes before any view is touched.
        if (entity == null || entity.getYoyoParkingSpots() == null) {
            ToastUtils.showShortToast("该停车点未开放");
            finish();
            return;
        }
        parkingPointDetailEntity = entity;
        // The server's type replaces the value from the intent, so switchStyle and the booking
        // button follow the server from here on.
        parkPointType = entity.getYoyoParkingSpots().getType();
        // These become the start point that the vGo dialog passes along. They stay 0.0 until this
        // line runs.
        startLat = entity.getYoyoParkingSpots().getCurrentLatitude();
        startLot = entity.getYoyoParkingSpots().getCurrentLongitude();
        titleBar.setTitle(entity.getYoyoParkingSpots().getParkingSpotsName() + "");
        String price = entity.getEsleStage() + "";
        vTitle.setText(entity.getYoyoParkingSpots().getParkingSpotsName() + "");
        vPrice.setText(price + "");
        // Builds the first-tier text; for example, a stage of 2 and a charge of 5 give "2小时内5元".
        // Null values print as "null".
        tv_firstHourMoney.setText(entity.getFirstStage() + "小时内" + entity.getFirstStageCharge() + "元");
        vTime.setText("停车时段 " + entity.getYoyoParkingSpots().getParkingStrtime() + "-" + entity.getYoyoParkingSpots().getParkingEndtime());
        // A flag of 1 hides vMinortor but keeps its space (INVISIBLE). Any other value shows it.
        if (entity.getYoyoParkingSpots().getIsMonitoring() == 1) {
            //有监控
            vMinortor.setVisibility(View.INVISIBLE);
        } else {
            //无监控
            vMinortor.setVisibility(View.VISIBLE);
        }
        // The score is written only when comments is non-null; otherwise vScore keeps its previous
        // text.
        if (entity.getYoyoParkingSpots().getComments() != null) {
            vScore.setText(entity.getYoyoParkingSpots().getComments() + "");
        }
        vCount.setText(entity.getYoyoParkingSpots().getSales() + "");
        vAddress.setText(entity.getYoyoParkingSpots().getParkingSpotsCommunity() + "");
        vNum1.setText(entity.getFreeParkingSpace() + "");
        vAllPoints.setText(entity.getTotalParkingSpace() + "");

        vPrePrice.setText(entity.getFirstStageCharge() + "");
        Glide.with(this).load(entity.getYoyoParkingSpots().getParkingSpotsHome()).into(vTopImage);
        Glide.with(this).load(entity.getYoyoParkingSpots().getParkingSpotsFigure()).into(vImage);
        // Runs after parkPointType was refreshed above, so the button and status labels match the
        // server type.
        switchStyle();

        //是否可预约
        if (((Double) entity.getYoyoParkingSpots().getIsSubscribe()) != 1) {
            // Any value other than 1 hides the booking button and the free/total block, and shows
            // a total-only row instead. Because this runs after switchStyle, the status reads 不可预约
            // even for type 2.
            vStatus.setText("不可预约");
            textview_yuyue.setVisibility(View.GONE);
            findViewById(R.id.ll_freeparkspaceTotalparkspace).setVisibility(View.GONE);
            findViewById(R.id.rl_totalParkSpace2).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.vAllPoints2)).setText(entity.getTotalParkingSpace() + "");
        }
    }

    @BindView(R.id.vPrePrice)
    TextView vPrePrice;

    @BindView(R.id.tv_firstHourMoney)
    TextView tv_firstHourMoney;

    /**
     * 切换样式
     */
    private void switchStyle() {
        // Only type 2 changes the labels. Other types keep the layout text, and nothing resets it
        // if a later bindData reports another type.
        if (parkPointType == 2) {
            textview_yuyue.setText("扫码停车");
            vStatus.setText("扫码停车");
        }
    }

    @BindView(R.id.vComments)
    TextView vComments;

    @BindView(R.id.vGo)
    TextView vGo;

    @Override
    public void bindComments(List<CommentItemEntity> list) {

        // The heading count is list.size(); three comments give "点评（3）".
        vComments.setText("点评（" + list.size() + "）");

        // Each call builds a fresh layout manager and adapter, so a repeat call replaces the list
        // rather than appending to it. Scrolling is switched off on the list itself.
        NoScrollLinearLayoutManager mManager = new NoScrollLinearLayoutManager(this);
        mManager.setScrollEnabled(false);
        rv_comment.setLayoutManager(mManager);
        ParkingpointDetailsCommentAdapter parkingpointDetailsAdapter = new ParkingpointDetailsCommentAdapter();
        parkingpointDetailsAdapter.addData(list);
        rv_comment.setAdapter(parkingpointDetailsAdapter);
    }

    @Subscribe
    public void subscribeSuccess(SubscribeSuccessEvent e) {
        finish();
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    /**
     * Set only in bindData, and passed to the booking screen from the booking button.
     */
    private ParkingPointDetailEntity parkingPointDetailEntity;
}
