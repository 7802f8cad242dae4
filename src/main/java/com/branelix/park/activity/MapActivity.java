/*
 * Shows a map for a trip between two coordinates taken from the launching intent. It marks the
 * start and end, then asks the AMap route service for a driving route; the route's distance,
 * duration and taxi cost fill the bottom panel. onCreate reads the extras, binds views, sets up
 * the map, the sliding panel and a chip list, and then picks a layout by the "type" extra. The
 * "打车" and "代驾" types switch between two layouts, and any other type opens an order dialog whose
 * rows are filled by item and note dialogs. Route and nearby results come back through the
 * listener callbacks, and the activity forwards its lifecycle calls to the map view.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.nearby.NearbyInfo;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchFunctionType;
import com.amap.api.services.nearby.NearbySearchResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.branelix.park.adapter.SearchAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.bean.SearchContentBean;
import com.branelix.park.fragment.Dialog.NoteDialogFragment;
import com.branelix.park.fragment.Dialog.OrderDialogFragment;
import com.branelix.park.fragment.Dialog.ThingsDialogFragment;
import com.branelix.park.utils.AMapUtil;
import com.branelix.park.utils.overlay.DrivingRouteOverlay;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.didi.DidiLayout;
import com.branelix.park.widget.didi.ScrollLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing both listener interfaces routes route-search and nearby-search results into this
 * activity; only the driving and nearby-info callbacks have bodies.
 */
public class MapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, NearbySearch.NearbyListener {

    /**
     * Created in onCreate with this activity as listener, so each calculateDriveRouteAsyn result
     * lands in onDriveRouteSearched.
     */
    private RouteSearch mRouteSearch;
    /**
     * Built once in onCreate from the extras; setfromandtoMarker and searchRouteResult both read
     * these, so they must be set before either call.
     */
    private LatLonPoint mStartPoint;//起点，
    private LatLonPoint mEndPoint;//终点，
    /**
     * Set to this activity in onCreate before the route search starts; onDriveRouteSearched passes
     * it to DrivingRouteOverlay.
     */
    private Context mContext;
    /**
     * Obtained in initMap and null before it, so marker and route drawing must come after initMap.
     */
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private UiSettings mUiSettings;


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.map)
    TextureMapView mapView;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.driver_money)
    TextView driverMoney;
    @BindView(R.id.call_driver)
    Button callDriver;
    @BindView(R.id.driving_layout)
    LinearLayout drivingLayout;
    @BindView(R.id.taxi_layout)
    LinearLayout taxiLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Its scrolling is switched on and off by touches on the map and by the sliding panel's state.
     */
    @BindView(R.id.scrollView)
    ScrollLayout scrollView;
    @BindView(R.id.sliding_layout)
    DidiLayout slidingLayout;


    /**
     * Read with Bundle.getDouble, which gives 0.0 when a key is absent; startLot and endLot are
     * passed as the longitude argument of LatLonPoint.
     */
    private double startLat;
    private double startLot;
    private double endLat;
    private double endLot;

    /**
     * Only created in the final else branch of onCreate, so it stays null for the "打车" and "代驾"
     * types.
     */
    private OrderDialogFragment dialogFragment;
    /**
     * Both dialogs are created once in onCreate, and the same instances are shown again on every
     * row click.
     */
    private ThingsDialogFragment thingsDialog;
    private NoteDialogFragment noteDialog;
    private SearchAdapter hotAdapter;


    /**
     * Only forwarded to the order dialog as its arguments.
     */
    private String startAddress;
    private String endAddress;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because mapView is null until bound, and must precede
        // initMap, which calls getMap.
        mapView.onCreate(savedInstanceState);

        titleBar.leftBack(this);

        // The intent must carry extras including "type": a null bundle or a missing "type" throws
        // NullPointerException here or at the equals checks below.
        Bundle bundle = getIntent().getExtras();
        titleBar.setTitle(bundle.getString("type"));
        startLat = bundle.getDouble("startLat");
        startLot = bundle.getDouble("startLot");
        endLat = bundle.getDouble("endLat");
        endLot = bundle.getDouble("endLot");
        startAddress = bundle.getString("start");
        endAddress = bundle.getString("end");

        // Runs before setfromandtoMarker and searchRouteResult, since both draw on aMap.
        initMap();

        thingsDialog = new ThingsDialogFragment();
        noteDialog = new NoteDialogFragment();

        // A press on the map stops the outer scroll layout so a map drag is not taken over by it,
        // and lifting the finger restores it.
        mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollView.setCanScroll(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        scrollView.setCanScroll(true);
                        break;
                }
                //返回false，传递事件
                return false;
            }
        });


        slidingLayout.addPanelSlideListener(new DidiLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {


            }

            @Override
            public void onMainSlide(float mainOffset) {
                // When the main offset reaches 0, inner scrolling is turned off.
                if (mainOffset == 0) {
                    scrollView.setCanScroll(false);
                }
            }

            @Override
            public void onStateChanged(View panel, DidiLayout.State previousState, DidiLayout.State newState) {
                // Inner scrolling is on only while the panel is EXPANDED; every other state turns
                // it off.
                if (newState == DidiLayout.State.EXPANDED) {
                    scrollView.setCanScroll(true);
                } else {
                    scrollView.setCanScroll(false);
                }

            }
        });


        // Tapping the faded area collapses the panel.
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingLayout.setState(DidiLayout.State.COLLAPSED);
            }
        });


        // Items are laid out left-aligned in rows of up to 100, with the manager's own scrolling
        // disabled; with nested scrolling also off at 199, the list does not scroll by itself.
        ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(this)
                .setChildGravity(Gravity.TOP)//每一行的方向
                .setScrollingEnabled(false)
                .setMaxViewsInRow(100)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.LEFT;
                    }
                })
                .setOrientation(1)
                .setRowStrategy(1)
                .withLastRow(true)
                .build();
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setLayoutManager(manager);
        hotAdapter = new SearchAdapter();
        recycleView.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Fills twelve entries named "瓜子0" through "瓜子11".
        List<SearchContentBean> list = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            SearchContentBean searchContentBean = new SearchContentBean();
            searchContentBean.setName("瓜子" + i);
            list.add(searchContentBean);
        }
        if (list.size() > 0) {
            hotAdapter.setNewData(list);
        }


        // Exact string match on "type": "打车" shows only the taxi layout, "代驾" shows only the
        // driving layout, and anything else opens the order dialog.
        if (bundle.getString("type").equals("打车")) {
            taxiLayout.setVisibility(View.VISIBLE);
            drivingLayout.setVisibility(View.GONE);
        } else if (bundle.getString("type").equals("代驾")){
            taxiLayout.setVisibility(View.GONE);
            drivingLayout.setVisibility(View.VISIBLE);
        }else {
            dialogFragment = new OrderDialogFragment();
            // The addresses go into the dialog's arguments before show, so the dialog receives
            // them.
            Bundle args = new Bundle();
            args.putString("startAddress", startAddress);
            args.putString("endAddress", endAddress);
            dialogFragment.setArguments(args);
            dialogFragment.show(getSupportFragmentManager(), "OrderDialogFragment");
            dialogFragment.setOnThemeListener(new OrderDialogFragment.OnThemeCallBack() {
                @Override
                public void onClickTheme(final View view) {
                    //物品、备注框点“确定”后，文字填进所点的那一行（第二个子控件是行的内容）
                    NoteDialogFragment.OnNoteCallBack fill = new NoteDialogFragment.OnNoteCallBack() {
                        @Override
                        public void onNote(String text) {
                            ((TextView) ((ViewGroup) view).getChildAt(1)).setText(text);
                        }
                    };
                    // Both dialogs get a fresh callback on every row click, so confirmed text goes
                    // into the row clicked most recently.
                    thingsDialog.setOnNoteListener(fill);
                    noteDialog.setOnNoteListener(fill);
                    // Only the goods and notes rows open a dialog; other ids do nothing.
                    switch (view.getId()) {
                        case R.id.layout_goods:
                            thingsDialog.show(getSupportFragmentManager(), "ThingsDialogFragment");
                            break;
                        case R.id.layout_notes:
                            noteDialog.show(getSupportFragmentManager(), "NoteDialogFragment");
                    }
                }
            });
        }

        mContext = this;
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        mStartPoint = new LatLonPoint(startLat, startLot);
        mEndPoint = new LatLonPoint(endLat, endLot);
        setfromandtoMarker();
        // Passes 0 as the driving mode of the query.
        searchRouteResult(0);

        mNearbySearch = NearbySearch.getInstance(getApplicationContext());

        // The listener is registered before gotoSearchNear sends its query, so the async result
        // reaches onNearbyInfoSearched; onDestroy releases the singleton.
        NearbySearch.getInstance(getApplicationContext()).addNearbyListener(this);//设置周边搜索的监听者。

        gotoSearchNear();


    }

    /*
   * 功能描述：去搜索附近的
   *
   */
    private void gotoSearchNear() {
//设置查询参数
        NearbySearch.NearbyQuery mNearbyQuery = new NearbySearch.NearbyQuery();
//设置以高德经纬度为中心点，具体字段参考API文档
        mNearbyQuery.setCenterPoint(new LatLonPoint(39.0, 114.0));
//设置搜索坐标体系为高德坐标系，具体字段参考API文档
        mNearbyQuery.setCoordType(NearbySearch.AMAP);
//设置查询半径，单位米
        mNearbyQuery.setRadius(10000);
//设置查询的时间范围
        mNearbyQuery.setTimeRange(10000);
//设置查询方式，驾车距离模式
        mNearbyQuery.setType(NearbySearchFunctionType.DRIVING_DISTANCE_SEARCH);
//调用异步查询接口
        NearbySearch.getInstance(getApplicationContext()).searchNearbyInfoAsyn(mNearbyQuery);
    }


    private  NearbySearch mNearbySearch;

    /**
     * Turns on a one-shot locate mode for the blue location dot, shows the compass, location
     * button and scale, disables rotation, and starts at zoom level 12.
     */
    private void initMap() {
        aMap = mapView.getMap();
        aMap.setMyLocationType(com.amap.api.maps.AMap.LOCATION_TYPE_LOCATE); //设置定位模式
        mUiSettings = aMap.getUiSettings();
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // A transparent stroke and fill with width 0 hide the accuracy circle around the location
        // dot.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.showMyLocation(true);
        mUiSettings.setCompassEnabled(true);//显示指南针
        mUiSettings.setMyLocationButtonEnabled(true);//显示定位按钮
        mUiSettings.setScaleControlsEnabled(true);//显示比例尺
        mUiSettings.setRotateGesturesEnabled(false);//禁用旋转手势
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);//定位一次
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12.0f));//设置缩放级别

    }


    /*
   * 功能描述：起点终点的摆放
   *
   */
    private void setfromandtoMarker() {
        // These markers use the start and end drawables; aMap.clear in onDriveRouteSearched
        // removes them along with every other overlay.
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
    }

    /**
     * The parameter is passed as the driving mode, not used for a bus search; the search is
     * asynchronous and its result arrives in onDriveRouteSearched.
     */
    public void searchRouteResult(int busMode) {
        // Without a start point the method returns after a toast, before any progress dialog is
        // shown.
        if (mStartPoint == null) {
            showToast("起点未设置");
            return;
        }
        if (mEndPoint == null) {
            showToast("终点未设置");
        }
        // A progress dialog is shown only if none is showing, so repeated calls do not stack
        // dialogs; onDriveRouteSearched hides it.
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(this, "搜索中...", true, null);
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        // The three arguments after the mode are the pass-through points, the avoid areas and the
        // avoid road, so no constraints are added.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, busMode, null,
                null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Hiding the progress first closes it on every outcome, including errors.
        if (CustomProgress.dialogIshowing()) {
            CustomProgress.hideProgress();
        }
        // Clears every overlay, including the start and end markers placed in onCreate, before any
        // new route is drawn.
        aMap.clear();// 清理地图上的所有覆盖物
        // 1000 is the AMap success code; a failure code, a null result or path list, or an empty
        // path list each show the same toast.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first returned path is drawn and measured.
                    final DrivePath drivePath = result.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            mContext, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();//移动
                    // Casting truncates, so 12345.7 m becomes 12345, and a duration of 1500.9 s
                    // becomes 1500.
                    int dis = (int) drivePath.getDistance();//距离m
                    int dur = (int) drivePath.getDuration();//时间 秒
                    // The label is the friendly time followed by the friendly length in
                    // parentheses.
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                    distance.setText(des);
                    // The cost is truncated to an int, so 23.8 is shown as "23".
                    int taxiCost = (int) result.getTaxiCost();
                    money.setText(taxiCost + "");
                } else {
                    showToast("对不起，没有搜索到相关数据！");
                }

            } else {
                showToast("对不起，没有搜索到相关数据！");
            }
        } else {
            showToast("对不起，没有搜索到相关数据！");
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /// 以下为地图生命周期方法
    @Override
    public void onResume() {
        // Each lifecycle call is forwarded to the TextureMapView after the superclass call.
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the NearbySearch singleton that onCreate registered this listener with.
        NearbySearch.destroy();//销毁NearbySearch单例实例，释放资源
        mapView.onDestroy();
    }


    @Override
    public void onUserInfoCleared(int i) {

    }

    @Override
    public void onNearbyInfoSearched(NearbySearchResult nearbySearchResult, int i) {
        // Results count only with code 1000 and a non-empty list; in that case the first
        // NearbyInfo is read.
        if (i != 1000) {
            //搜索失败
        } else {
            if (nearbySearchResult == null || nearbySearchResult.getNearbyInfoList() == null || nearbySearchResult.getNearbyInfoList().size() <= 0) {
//没有结果
            } else {
//有结果
                NearbyInfo nearbyInfo = nearbySearchResult.getNearbyInfoList().get(0);
            }
        }
    }

    @Override
    public void onNearbyInfoUploaded(int i) {

    }


    @Override
    public int getStatusBarColor() {
        return 0;
    }


}
