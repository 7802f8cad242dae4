/*
 * Shows an AMap map whose centre drives the search for nearby parking. When the camera stops, the
 * centre is reverse-geocoded, the city is kept, and the presenter is asked for nearby points. The
 * presenter answers through bindParkData and bindSearchNearlyData, which swap in fresh marker sets
 * and cache the lists. A keyboard search geocodes the typed text, moves the camera there and asks
 * the presenter for both lists. Tapping a marker matches its title against the cached lists to
 * fill the bottom card and the route end point, which the go button passes to SelectMapDialog. The
 * fragment's lifecycle calls are passed on to the map view, starting with onCreate before initMap
 * reads the map.
 */
package com.branelix.park.fragment.Main;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.park.R;
import com.branelix.park.activity.ParkingPointDetailsActivity;
import com.branelix.park.activity.ParkingPointListActivity;
import com.branelix.park.base.BaseFragment;
import com.branelix.park.entity.MapSearchNearlyEntity;
import com.branelix.park.entity.ParkingPointEntity;
import com.branelix.park.event.LocationEvent;
import com.branelix.park.iview.IMapSearchView;
import com.branelix.park.iview.IParkingPointView;
import com.branelix.park.presenter.IParkingPointListPresenter;
import com.branelix.park.presenter.impl.ParkingPointListPresenter;
import com.branelix.park.utils.AMapUtil;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.widget.SelectMapDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-地图界面
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener,
        GeocodeSearch.OnGeocodeSearchListener, IParkingPointView, IMapSearchView {

    /**
     * Bound from R.id.map; its onCreate, onResume, onPause, onSaveInstanceState and onDestroy are
     * passed on from the matching fragment callbacks below.
     */
    @BindView(R.id.map)
    TextureMapView mapView;
    Unbinder unbinder;
    private AMap aMap;
    private Context mContext;
    /**
     * Set from the map centre when the camera stops or from request 666; queryAddress checks it
     * for null to decide whether to send the stored city.
     */
    private LatLonPoint mStartPoint;//起点
    private LatLonPoint mEndPoint;//终点
    private UiSettings mUiSettings;
    /**
     * The start pair follows the map centre, and the end pair follows the tapped marker or request
     * 999; both pairs go to SelectMapDialog when vGo is tapped.
     */
    private double startLat, startLot, endLat, endLot;
    private String startPointName, endPointName;
    @BindView(R.id.end_address)
    TextView endAddress;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.go_where)
    LinearLayout goWhere;
    // 蓝点样式类
    private MyLocationStyle myLocationStyle;
    //定位蓝点颜色设置
    //蓝色圈圈颜色
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    //蓝色中心点颜色
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * One instance serves both kinds of query: reverse lookups answer in onRegeocodeSearched and
     * text searches answer in onGeocodeSearched.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Default-icon marker that onGeocodeSearched moves onto the first search result.
     */
    private Marker geoMarker;
    @BindView(R.id.vSearchView)
    EditText vSearchView;
    /**
     * Marker that startJumpAnimation bounces; onCameraChange hides its info window while the map
     * moves.
     */
    private Marker screenMarker = null;
    @BindView(R.id.vImage)
    ImageView vImage;
    @BindView(R.id.vParkTitle)
    TextView vParkTitle;
    @BindView(R.id.vParkInfo)
    ConstraintLayout vParkInfo;
    @BindView(R.id.vBottomLayout)
    LinearLayout vBottomLayout;
    @BindView(R.id.vGo)
    ImageView vGo;
    @BindView(R.id.vAddress)
    TextView vAddress;
    @BindView(R.id.vPrice)
    TextView vPrice;
    @BindView(R.id.vDistance)
    TextView vDistance;
    @BindView(R.id.vCompress)
    ImageView vCompress;//罗盘View
    /**
     * Built in the constructor with this fragment as both the parking-point view and the
     * map-search view, so its results come back to bindParkData and bindSearchNearlyData.
     */
    private IParkingPointListPresenter presenter;
    /**
     * Last list from bindParkData; findParkPointEntity searches it by marker title.
     */
    private List<ParkingPointEntity> parkSpaces;
    /**
     * Last list from bindSearchNearlyData, possibly null; findNearParkPointEntity searches it by
     * marker title.
     */
    private List<MapSearchNearlyEntity.PoisBean> pois;
    /**
     * The two marker lists are kept apart, so each bind call removes only its own earlier markers.
     */
    private ArrayList<Marker> parkMarkers;
    private ArrayList<Marker> poiMarkers;
    /**
     * Stays empty until a reverse lookup returns a non-null city; queryAddress uses it to narrow
     * text searches.
     */
    private String mCity = "";

    @Override
    public void onHiddenChanged(boolean hidden) {
        //在最终确定隐藏或者显示时被回调
        super.onHiddenChanged(hidden);
        // Hides the texture map with its fragment and shows it again when the fragment returns.
        if (mapView != null) {
            if (hidden) {
                mapView.setVisibility(View.GONE);
            } else {
                //重新显示到最前端中
                mapView.setVisibility(View.VISIBLE);
            }
        }
    }

    public HomeFragment() {
        // Created before any view exists, so the presenter can be used as soon as callbacks start.
        presenter = new ParkingPointListPresenter(this, this);
    }

    private RotateAnimation rotateAnimation;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes the saved state to the map view before initMap asks it for the map.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // The check keeps a second onActivityCreated on the same instance from registering it
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册订阅者
            EventBus.getDefault().register(this);
        }
        mContext = getActivity();
        // 初始化地图
        initMap();
        // 添加中心点
        MarkerOptions markerOption = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .defaultMarker(240.0f));

        // Added once, with no position yet; onGeocodeSearched places it later.
        geoMarker = aMap.addMarker(markerOption);
        // 搜索监听事件
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);

        goWhere.setOnClickListener(this);
        vGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current start and end coordinates plus the end name; the end stays at
                // its default zero until a marker tap or request 999 sets it.
                new SelectMapDialog(getActivity()).show(getFragmentManager(), startLat, startLot, endLat, endLot, "", endPointName);
            }
        });

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                //滑动时隐藏信息窗
                if (screenMarker != null) {
                    screenMarker.hideInfoWindow();
                }
                // Turns the compass on every camera step, not only when the camera stops, so it
                // follows the map bearing live.
                startIvCompass(cameraPosition.bearing);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs only when the camera stops: the new centre becomes the start point and is
                // reverse-geocoded, and the answer then triggers the nearby-point request.
                LatLng target = cameraPosition.target;
                startLat = target.latitude;
                startLot = target.longitude;
                mStartPoint = new LatLonPoint(startLat, startLot);
                // Searches within 200 metres of the centre, in AMap's own coordinate system.
                RegeocodeQuery query = new RegeocodeQuery(mStartPoint, 200,
                        GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                geocoderSearch.getFromLocationAsyn(query);
                startJumpAnimation();
            }
        });
        //点击marker看详情
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showParkPointInfo(marker);
                return true;
            }
        });
        layoutAddress.setOnClickListener(this);
        // 搜索监听
        vSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //i为动作标志，EditorInfo.IME_ACTION_SEARCH是表示键盘中"搜索"按钮。
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    queryAddress();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * End angle of the last compass turn, used as the start of the next one so the needle turns on
     * from where it stopped.
     */
    private float lastBearing;

    /**
     * 指南针图标旋转
     *
     * @param f
     */
    private void startIvCompass(float f) {
        // The icon turns against the map bearing: a bearing of 30 gives 330, and a bearing of 0
        // gives 360, which looks the same as 0.
        float endBearing = 360 - f;
        rotateAnimation = new RotateAnimation(lastBearing, endBearing,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
        // Without fill-after the image would snap back to its first angle when each short turn
        // ends.
        rotateAnimation.setFillAfter(true);//这里是设置动画结束后保持状态
        vCompress.startAnimation(rotateAnimation);
        lastBearing = endBearing;
    }

    /**
     * Looks the title up in both cached lists. A parking-point match sets the end point and opens
     * ParkingPointDetailsActivity; a nearby-point match shows the card. If both lists hold the
     * same name, the nearby branch runs second, so its end point and texts win.
     */
    private void showParkPointInfo(Marker marker) {
        String name = marker.getTitle();
        // The card starts hidden, so it stays hidden when neither list matches the title.
        vParkInfo.setVisibility(View.GONE);
        ParkingPointEntity info = findParkPointEntity(name);
        MapSearchNearlyEntity.PoisBean bei = findNearParkPointEntity(name);
        vImage.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_yoyo_park)
                .error(R.mipmap.ic_yoyo_park)
                .priority(Priority.HIGH);
        if (info != null) {
            vParkInfo.setVisibility(View.GONE);
            Glide.with(Objects.requireNonNull(getContext()) /* context */)
                    .load(info.getParkingSpotsHome())
                    .apply(options)
                    .into(vImage);
            vParkTitle.setText(info.getParkingSpotsName());
            endLat = info.getParkingSpotsLatitude();
            endLot = info.getParkingSpotsLongitude();
            endPointName = info.getParkingSpotsCommunity();
            vAddress.setText(info.getParkingSpotsCommunity());
            vPrice.setText(info.getPrice() + "元/小时");
            vDistance.setText(info.getDistance() + "M");
            // Passes the id as a string together with the coordinates and type just read.
            ParkingPointDetailsActivity.startUI(getActivity(), info.getParkingSpotsId() + "", endLat, endLot, info.getType());
        }
        if (bei != null) {
            vParkInfo.setVisibility(View.VISIBLE);
            vParkTitle.setText(bei.getName());
            // The location string is read as "longitude,latitude": "116.33,39.94" gives endLat
            // 39.94 and endLot 116.33.
            String[] locale = bei.getLocation().split(",");
            endLat = Double.parseDouble(locale[1]);
            endLot = Double.parseDouble(locale[0]);
            endPointName = bei.getName();
            vAddress.setText(bei.getAddress());
            vPrice.setText("价格：暂无");
            vDistance.setText("距离:" + bei.getDistance() + "M");
            Glide.with(Objects.requireNonNull(getContext()) /* context */)
                    .load("")
                    .apply(options)
                    .into(vImage);
            // Only the first photo is loaded, and only when the list is present and not empty.
            List<MapSearchNearlyEntity.ParkPhone> ph = bei.getPhotos();
            if (ph != null && ph.size() > 0) {
                String url = ph.get(0).getUrl();
                Glide.with(Objects.requireNonNull(getContext()) /* context */)
                        .load(url)
                        .apply(options)
                        .into(vImage);
            }
            // The info window shows only for nearby points; the parking-point branch opens a new
            // screen instead.
            marker.showInfoWindow();
        }
    }

    /**
     * Returns the first nearby point whose name equals the marker title exactly; markers with no
     * title never match.
     */
    private MapSearchNearlyEntity.PoisBean findNearParkPointEntity(String name) {
        // 无标题的标记（如搜索结果标记）不对应任何停车点
        if (pois == null || name == null) {
            return null;
        }
        MapSearchNearlyEntity.PoisBean info = null;
        for (MapSearchNearlyEntity.PoisBean park : pois) {
            String parkName = park.getName();
            if (name.equals(parkName)) {
                info = park;
                break;
            }
        }
        return info;
    }

    /**
     * Matches on getParkingSpotsName, the same value bindParkData uses as the marker title, and
     * returns the first match.
     */
    private ParkingPointEntity findParkPointEntity(String name) {
        if (parkSpaces == null || name == null) {
            return null;
        }
        ParkingPointEntity info = null;
        for (ParkingPointEntity park : parkSpaces) {
            String parkName = park.getParkingSpotsName();
            if (name.equals(parkName)) {
                info = park;
                break;
            }
        }
        return info;
    }

    /**
     * 定位搜索
     */
    private void queryAddress() {
        GeocodeQuery query;
        // Before any start point is known, the query goes out with an empty city; after that it
        // uses mCity, which may still be empty.
        if (mStartPoint == null) {
            query = new GeocodeQuery(vSearchView.getText().toString(), "");
        } else {
            query = new GeocodeQuery(vSearchView.getText().toString(), mCity);
        }
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 在地图中心点添加标记
     */
    private void addMarkersToMap() {
        // Takes the camera centre as the start point and starts a reverse lookup, the same as when
        // the camera stops.
        LatLng latLng = aMap.getCameraPosition().target;
        startLat = latLng.latitude;
        startLot = latLng.longitude;
        mStartPoint = new LatLonPoint(startLat, startLot);
        RegeocodeQuery query = new RegeocodeQuery(mStartPoint, 200,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);
        Projection projection = aMap.getProjection();
        Point mScreenPoint = projection.toScreenLocation(latLng);

        screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(latLng)
                .title("代驾")
                .snippet("5分钟后出发")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        // Fixes the marker to the centre pixel so it stays at screen centre while the map pans
        // under it.
        screenMarker.setPositionByPixels(mScreenPoint.x, mScreenPoint.y);
    }

    /**
     * 中心标记跳动一次
     */
    public void startJumpAnimation() {

        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            // Moves the target 90 dp up on screen and then converts it back to map coordinates, so
            // the height of the jump does not depend on zoom.
            point.y -= UIUtils.dp2px(90);
            LatLng target2 = aMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target2);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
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
                    // The info window opens only after the jump lands, since the map hides it
                    // while the camera moves.
                    screenMarker.showInfoWindow();
                }
            });
            //开始动画
            screenMarker.startAnimation();

        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // Uses the locate mode, in which the camera moves to the first location fix.
        aMap = mapView.getMap();
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        mUiSettings = aMap.getUiSettings();
        // 初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
        myLocationStyle.showMyLocation(true);
        // The map's own compass, locate button, scale bar and rotate gestures are all off, so
        // vCompress is the only compass on screen.
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setScaleControlsEnabled(false);//设置地图默认的比例尺是否显示
        mUiSettings.setRotateGesturesEnabled(false);//旋转
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Starts at zoom level 16; a search result later zooms to 15.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));//设置打开缩放
    }

    @Override
    public void onResume() {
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
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Registration happens in onActivityCreated, and here it is undone once the fragment is
        // finished.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LocationEvent event) {

    }

    @Override
    public void onClick(View view) {
        // Both the "go where" row and the address row open the parking-point list.
        switch (view.getId()) {
            case R.id.go_where:
            case R.id.layout_address:
                startActivity(new Intent(getActivity(), ParkingPointListActivity.class));
                break;
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Silently ignores failed lookups and results with no formatted address.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String city = regeocodeResult.getRegeocodeAddress().getCity();
                if (city != null) {
                    mCity = city;
                }
                // Searches around the point that was sent in the query rather than any point in
                // the result, so the list follows the camera centre exactly.
                RegeocodeQuery ras = regeocodeResult.getRegeocodeQuery();
                LatLonPoint latLonPoint = ras.getPoint();
                double lon = latLonPoint.getLongitude();
                double lat = latLonPoint.getLatitude();
                presenter.getNearlyParkPoint(lon, lat);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                // Uses only the first match: the camera and geoMarker move to it, and both the
                // parking list and the nearby search run around it.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(address.getLatLonPoint()), 15));

                geoMarker.setPosition(AMapUtil.convertToLatLng(address.getLatLonPoint()));

                // Asks for page "1", sorted by the fields below, with a radius large enough that
                // distance barely limits the results.
                presenter.getParkingPointList("1", orderByDesc, orderBy, address.getLatLonPoint().getLongitude(), address.getLatLonPoint().getLatitude(), distance, false);
                presenter.getNearlyParkPoint(address.getLatLonPoint().getLongitude(), address.getLatLonPoint().getLatitude());
            } else {
                showToast("获取失败");
            }

        } else {
            showToast("获取失败");
        }
    }

    /**
     * Sort flag, sort key and search distance sent with each parking-list request from
     * onGeocodeSearched.
     */
    String orderByDesc = "1";
    String orderBy = "distance";
    double distance = 1000000000d;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 666 replaces the start point and request 999 replaces the end point and its
        // label; a result with no intent is ignored, and a missing coordinate falls back to the
        // default shown.
        if (requestCode == 666 && data != null) {
            startLat = data.getDoubleExtra("lat", 39.942295);
            startLot = data.getDoubleExtra("lon", 116.335891);
            mStartPoint = new LatLonPoint(startLat, startLot);
        }
        if (requestCode == 999 && data != null) {
            endAddress.setText(data.getStringExtra("name"));
            endLat = data.getDoubleExtra("lat", 39.942295);
            endLot = data.getDoubleExtra("lon", 116.335891);
            mEndPoint = new LatLonPoint(endLat, endLot);
        }
    }

    @Override
    public void bindParkData(List<ParkingPointEntity> parkSpaces) {
        this.parkSpaces = parkSpaces;
        // Three entries show "附近找到3个停车点"; bindSearchNearlyData writes the same label, so the last
        // of the two calls decides what it shows.
        endAddress.setText("附近找到" + parkSpaces.size() + "个停车点");
        // parkSpaces为所有停车点
        ArrayList<MarkerOptions> markerOption = new ArrayList<>();
        for (ParkingPointEntity park : parkSpaces) {
            double lat = park.getParkingSpotsLatitude();
            double lot = park.getParkingSpotsLongitude();
            LatLng latLng = new LatLng(lat, lot);
            MarkerOptions option = new MarkerOptions().position(latLng)
                    .title(park.getParkingSpotsName())
                    .snippet(park.getParkingSpotsName())
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_park_search)))
                    .visible(true);
            markerOption.add(option);
        }
        // Old parking markers are removed before the new set is added, so repeated camera stops do
        // not pile up markers.
        removeMarkers(parkMarkers);
        // Passing false keeps the camera still, so adding markers does not itself fire another
        // camera change and another search.
        parkMarkers = aMap.addMarkers(markerOption, false);
    }

    /**
     * Takes each marker off the map and then empties the list; a null list, before the first bind,
     * does nothing.
     */
    private void removeMarkers(List<Marker> markers) {
        if (markers == null) {
            return;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    @Override
    public void bindSearchNearlyData(List<MapSearchNearlyEntity.PoisBean> pois) {
        // The list is stored before the null check, so a null answer clears the lookup for taps
        // but leaves the earlier nearby markers on the map.
        this.pois = pois;
        ArrayList<MarkerOptions> markerOption = new ArrayList<>();
        if (pois == null) {
            return;
        }
        for (MapSearchNearlyEntity.PoisBean park : pois) {
            // Splits "longitude,latitude" the same way as showParkPointInfo.
            String[] lt = park.getLocation().split(",");
            double lat = Double.parseDouble(lt[1]);
            double lot = Double.parseDouble(lt[0]);
            LatLng latLng = new LatLng(lat, lot);
            MarkerOptions option = new MarkerOptions().position(latLng)
                    .title(park.getName())
                    .snippet(park.getAddress())
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_park_point)))
                    .visible(true);
            markerOption.add(option);
        }
        // Only the earlier nearby-point markers are replaced; parking-point markers stay.
        removeMarkers(poiMarkers);
        poiMarkers = aMap.addMarkers(markerOption, false);
        endAddress.setText("附近找到" + pois.size() + "个停车点");
    }
}
