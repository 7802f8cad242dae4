/*
 * Shows an AMap map with a pin fixed at the screen centre, and fills the pickup address from a
 * reverse geocode of the centre each time the camera stops moving. After the geocode request, the
 * pin bounces and then shows its info window. Tapping the from and to rows opens
 * AddressSearchActivity with request codes 666 and 999. onActivityResult stores the returned names
 * and coordinates. After a destination comes back, a progress dialog shows, and two seconds later
 * MapActivity opens with both addresses and coordinates. The tab and type rows act as
 * single-choice groups, and the fragment forwards each lifecycle call to the map view.
 */
package com.branelix.park.fragment.Main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.AddressEditActivity;
import com.branelix.park.activity.AddressSearchActivity;
import com.branelix.park.activity.MapActivity;
import com.branelix.park.activity.OrderListActivity;
import com.branelix.park.base.BaseFragment;
import com.branelix.park.event.LocationEvent;
import com.branelix.park.utils.AMapUtil;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own click listener, geocode listener and info window adapter;
 * onActivityCreated registers it in all three roles.
 */
public class FindFragment extends BaseFragment implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.InfoWindowAdapter {

    /**
     * The alpha of 180 out of 255 makes the accuracy circle's border mostly opaque, and the alpha
     * of 10 leaves the fill almost transparent.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * FindFragment_ViewBinding fills these fields from the layout ids and sets them back to null
     * in unbind.
     */
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.find_map)
    TextureMapView mapView;

    @BindView(R.id.help_buy_layout)
    LinearLayout helpBuyLayout;

    @BindView(R.id.start_address)
    TextView startAddress;

    @BindView(R.id.from_always)
    TextView fromAlways;

    @BindView(R.id.from_where)
    LinearLayout fromWhere;

    @BindView(R.id.end_address)
    TextView endAddress;

    @BindView(R.id.to_always)
    TextView toAlways;

    @BindView(R.id.go_where)
    LinearLayout goWhere;

    @BindView(R.id.help_send_layout)
    LinearLayout helpSendLayout;

    @BindView(R.id.find_text1)
    TextView findText1;

    @BindView(R.id.find_text2)
    TextView findText2;

    @BindView(R.id.find_text3)
    TextView findText3;

    @BindView(R.id.find_edit)
    EditText findEdit;

    @BindView(R.id.find_type1)
    TextView findType1;

    @BindView(R.id.find_type2)
    TextView findType2;
    @BindView(R.id.find_type3)
    TextView findType3;
    @BindView(R.id.find_type4)
    TextView findType4;

    @BindView(R.id.personal_center)
    RelativeLayout personalCenter;

    @BindView(R.id.order_center)
    RelativeLayout orderCenter;

    private Context mContext;
    private GeocodeSearch geocoderSearch;
    /**
     * Added in onActivityCreated with a hue-240 default icon; only onGeocodeSearched moves it.
     */
    private Marker geoMarker;
    private AMap aMap;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;

    /**
     * Stays null until the map reports loaded, so the camera listener and startJumpAnimation check
     * it before use.
     */
    private Marker screenMarker = null;
    /**
     * Start values change on map load, on every camera stop and on a 666 result; end values change
     * only on a 999 result. Until a destination is picked, endLat and endLot stay at 0.0 and
     * mEndPoint stays null.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    private double startLat;
    private double startLot;
    private double endLat;
    private double endLot;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mapView != null) {
            if (hidden) {
                mapView.setVisibility(View.GONE);
            } else {
                mapView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The saved state must reach the map view before initMap calls getMap on it further down.
        mapView.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so re-running this method must
        // not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        titleBar.setTitle("跑腿");
        titleBar.leftText(MyApplication.getInstance().getBaseSharePreference().readLocationCity());
        titleBar.setRightText("地址");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddressEditActivity.class);
                //跳到地址编辑界面

            }
        });
        mContext = getActivity();
        // aMap is assigned inside initMap, so it must run before the addMarker and listener calls
        // below.
        initMap();

        MarkerOptions markerOption = new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.defaultMarker(240.0f));
        geoMarker = aMap.addMarker(markerOption);

        // Results arrive asynchronously in onRegeocodeSearched and onGeocodeSearched.
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);

        fromWhere.setOnClickListener(this);
        goWhere.setOnClickListener(this);
        orderCenter.setOnClickListener(this);
        personalCenter.setOnClickListener(this);

        aMap.setInfoWindowAdapter(this);
        // addMarkersToMap reads the camera target and the projection, so it waits until the map
        // has loaded.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addMarkersToMap();
            }
        });
        // While the camera moves, the pin's info window is hidden. When it stops, the new centre
        // becomes the start point and is reverse-geocoded. The pin then bounces, and the info
        // window reappears when the bounce ends.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (screenMarker != null) {
                    screenMarker.hideInfoWindow();
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng latLng = cameraPosition.target;
                startLat = latLng.latitude;
                startLot = latLng.longitude;
                mStartPoint = new LatLonPoint(startLat, startLot);
                // The query searches within 200 metres of the point, in AMap's coordinate system.
                RegeocodeQuery query = new RegeocodeQuery(mStartPoint, 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
                startJumpAnimation();
            }
        });


        // The starting state matches the find_text1 case in onClick.
        helpSendLayout.setVisibility(View.VISIBLE);
        helpBuyLayout.setVisibility(View.GONE);
        findText1.setSelected(true);
        findText2.setSelected(false);
        findText3.setSelected(false);

        findText1.setOnClickListener(this);
        findText2.setOnClickListener(this);
        findText3.setOnClickListener(this);

        // Only the first type starts selected; the other three keep their default unselected
        // state.
        findType1.setSelected(true);
        findType1.setOnClickListener(this);
        findType2.setOnClickListener(this);
        findType3.setOnClickListener(this);
        findType4.setOnClickListener(this);


    }

    /**
     * 添加要显示的marker覆盖物
     */
    private void addMarkersToMap() {
        // The initial start point is the loaded camera target, resolved to an address the same way
        // as in onCameraChangeFinish.
        LatLng tempLatLng = aMap.getCameraPosition().target;
        startLat = tempLatLng.latitude;
        startLot = tempLatLng.longitude;
        mStartPoint = new LatLonPoint(startLat, startLot);
        RegeocodeQuery query = new RegeocodeQuery(mStartPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
        Point snapPoint = aMap.getProjection().toScreenLocation(tempLatLng);

        screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(tempLatLng)
                .title("跑腿")
                .snippet("10分钟后出发")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        // The pin is anchored at its centre and held at the pixel position of the camera target,
        // rather than at a map coordinate.
        screenMarker.setPositionByPixels(snapPoint.x, snapPoint.y);

    }

    /**
     * 屏幕中心marker 跳动
     */
    public void startJumpAnimation() {

        // The bounce target is found in screen space. The pin's pixel point moves 90dp up, since
        // screen y grows downward, and that point is converted back to a map coordinate.
        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= UIUtils.dp2px(90);
            LatLng target = aMap
                    .getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                                        // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // The curve goes up to the target and back within the 400 ms. Input 0
                        // gives 0, input 0.25 gives 0.375 and input 0.5 gives 0.5, so the first
                        // half eases out. Input 0.75 gives about 0.067 and input 1 gives 0, so the
                        // pin lands back where it started.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(400);
            //设置动画
            screenMarker.setAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {


                }

                @Override
                public void onAnimationEnd() {
                    // The window's view comes from getInfoWindow, using the pin's title and
                    // snippet.
                    screenMarker.showInfoWindow();
                }
            });
            //开始动画
            screenMarker.startAnimation();

        } else {
            // Reached when the camera stops before the map has loaded and the pin has been added.
            Log.e("amap", "screenMarker is null");
        }
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        aMap = mapView.getMap();
        // The blue location dot locates once, and the map cannot be rotated by gesture.
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        mUiSettings = aMap.getUiSettings();

        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);//定位一次
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5f);
        myLocationStyle.radiusFillColor(FILL_COLOR);
        myLocationStyle.showMyLocation(true);// 设置是否显示定位小蓝点
        mUiSettings.setCompassEnabled(true);// 设置罗盘按钮是否显示
        mUiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        mUiSettings.setScaleControlsEnabled(true);// 控制比例尺控件是否显示
        mUiSettings.setRotateGesturesEnabled(false);//控制地图是否可以旋转。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // Zoom 16 is applied once here; later camera moves keep the user's zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));//调整默认缩放大小

    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view only receives lifecycle calls that the fragment forwards, here and in
        // onPause, onSaveInstanceState and onDestroy.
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
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Request codes 666 and 999 are matched again in onActivityResult. find_text1 and
        // find_text3 both show the send panel, while find_text2 shows the buy panel. Each tab and
        // type case selects its own view and deselects the rest of its group.
        switch (v.getId()) {
            case R.id.from_where://从哪里
                Intent fromIntent = new Intent(getActivity(), AddressSearchActivity.class);
                fromIntent.putExtra("hint", "从哪里取货?");
                startActivityForResult(fromIntent, 666);
                break;

            case R.id.go_where://去哪里
                Intent toIntent = new Intent(getActivity(), AddressSearchActivity.class);
                toIntent.putExtra("hint", "要送到哪里?");
                startActivityForResult(toIntent, 999);
                break;

            case R.id.find_text1:
                helpSendLayout.setVisibility(View.VISIBLE);
                helpBuyLayout.setVisibility(View.GONE);
                findText1.setSelected(true);
                findText2.setSelected(false);
                findText3.setSelected(false);
                break;

            case R.id.find_text2:
                helpSendLayout.setVisibility(View.GONE);
                helpBuyLayout.setVisibility(View.VISIBLE);
                findText1.setSelected(false);
                findText2.setSelected(true);
                findText3.setSelected(false);
                break;

            case R.id.find_text3:
                helpSendLayout.setVisibility(View.VISIBLE);
                helpBuyLayout.setVisibility(View.GONE);
                findText1.setSelected(false);
                findText2.setSelected(false);
                findText3.setSelected(true);
                break;

            case R.id.find_type1:
                findType1.setSelected(true);
                findType2.setSelected(false);
                findType3.setSelected(false);
                findType4.setSelected(false);
                break;

            case R.id.find_type2:
                findType1.setSelected(false);
                findType2.setSelected(true);
                findType3.setSelected(false);
                findType4.setSelected(false);
                break;

            case R.id.find_type3:
                findType1.setSelected(false);
                findType2.setSelected(false);
                findType3.setSelected(true);
                findType4.setSelected(false);
                break;

            case R.id.find_type4:
                findType1.setSelected(false);
                findType2.setSelected(false);
                findType3.setSelected(false);
                findType4.setSelected(true);
                break;

            case R.id.search://搜索
                Intent intent = new Intent(getActivity(), MapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "打车");
                bundle.putDouble("startLat",startLat);
                bundle.putDouble("startLot",startLot);
                bundle.putDouble("endLat",endLat);
                bundle.putDouble("endLot",endLot);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.personal_center://个人中心

                break;

            case R.id.order_center://订单中心
                startActivity(OrderListActivity.class);
                break;


        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LocationEvent event) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the AMap success code. Any other code, or a result without a formatted address,
        // leaves the start address text unchanged and shows nothing.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress();
                startAddress.setText(addressName);
            }
        }
    }

    /**
     * 地理编码查询回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // On success, the camera animates to the first match at zoom 15 and geoMarker moves there.
        // A failure code or an empty list shows a toast instead.
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(address.getLatLonPoint()), 15));
                geoMarker.setPosition(AMapUtil.convertToLatLng(address.getLatLonPoint()));

            } else {
                showToast("获取失败");
            }
        } else {
            showToast("获取失败");
        }
    }

    /**
     * 地址选择返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode and a non-null data decide; resultCode is not checked. Missing lat or
        // lon extras fall back to the fixed coordinates written here.
        if (requestCode == 666 && data != null) {
            startAddress.setText(data.getStringExtra("name"));
            startLat = data.getDoubleExtra("lat", 39.942295);
            startLot = data.getDoubleExtra("lon", 116.335891);
            mStartPoint = new LatLonPoint(startLat, startLot);
        }
        if (requestCode == 999 && data != null) {
            endAddress.setText(data.getStringExtra("name"));
            endLat = data.getDoubleExtra("lat", 39.942295);
            endLot = data.getDoubleExtra("lon", 116.335891);
            mEndPoint = new LatLonPoint(endLat, endLot);
            // The check keeps a second dialog from stacking on one that is already showing.
            if (!CustomProgress.dialogIshowing()){
                CustomProgress.show(getActivity(), "加载中...", true, null);
            }

            // After 2000 ms the runnable hides the progress dialog and, while the fragment is still
            // added, opens MapActivity. It reads the names and coordinates when it runs, not when it
            // is posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //加载View或者其他加载或需延时操作
                    if (CustomProgress.dialogIshowing()) {
                        CustomProgress.hideProgress();
                    }
                    // After two seconds the fragment may have been detached, when getActivity
                    // could be null. The dialog is hidden before this check so that it never stays
                    // on screen.
                    if (!isAdded()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), MapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "跑腿");
                    bundle.putString("start",startAddress.getText().toString());
                    bundle.putString("end",endAddress.getText().toString());
                    bundle.putDouble("startLat",startLat);
                    bundle.putDouble("startLot",startLot);
                    bundle.putDouble("endLat",endLat);
                    bundle.putDouble("endLot",endLot);
                    intent.putExtras(bundle);
                    startActivity(intent);}}, 2000);


        }

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated without a parent on each call, then filled by render.
        View view = getActivity().getLayoutInflater().inflate(R.layout.custom_info_window,null);
        render(marker, view);
        return view;
    }

    /**
     * 自定义View并且绑定数据方法
     * @param marker 点击的Marker对象
     * @param view 信息窗View
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleUi.setText(titleText);

        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        if (snippet != null) {
            SpannableString snippetText = new SpannableString(snippet);
            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
