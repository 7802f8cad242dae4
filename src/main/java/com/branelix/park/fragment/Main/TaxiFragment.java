/*
 * Drives the home screen: a map with the device location dot and a camera-centre pin, an ad
 * banner, the user's own spots with lock toggles, and a paged list of parking points near the
 * device. onActivityCreated wires every view, the map and the listeners, then fires the first
 * presenter requests. Answers come back through bindData, bindAds, hasCars and bindParkData. When
 * a camera move ends, a reverse geocode runs, and its answer starts a nearby search that redraws
 * the markers in nearlyMarkers. A Handler re-requests the user's spots every second until
 * onDestroy. startLat/startLot follow the camera centre, while longitude, latitude and
 * parkpointListPage drive the paging.
 */
package com.branelix.park.fragment.Main;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.AboutUsActivity;
import com.branelix.park.activity.AddCarActivity;
import com.branelix.park.activity.ChezhuOrderDetailsActivity;
import com.branelix.park.activity.CommonWebActivity;
import com.branelix.park.activity.InviteParkingActivity;
import com.branelix.park.activity.NewsActivity;
import com.branelix.park.activity.ParkListActivity;
import com.branelix.park.activity.ParkingPointDetailsActivity;
import com.branelix.park.activity.ParkingPointListActivity;
import com.branelix.park.activity.ScanActivity;
import com.branelix.park.adapter.IndexParkAdapter;
import com.branelix.park.adapter.ParkingPointListAdapter;
import com.branelix.park.base.BaseFragment;
import com.branelix.park.callback.LoginOnClickCallBack;
import com.branelix.park.entity.AdEntity;
import com.branelix.park.entity.MapSearchNearlyEntity;
import com.branelix.park.entity.ParkingPointEntity;
import com.branelix.park.event.FlushHomeEntity;
import com.branelix.park.event.LocationEvent;
import com.branelix.park.event.TaxiMapClickEvent;
import com.branelix.park.holder.StringBannerHolderView;
import com.branelix.park.iview.ILockView;
import com.branelix.park.iview.IMapSearchView;
import com.branelix.park.iview.IParkingPointView;
import com.branelix.park.iview.ITaxiView;
import com.branelix.park.presenter.ILockPresenter;
import com.branelix.park.presenter.IParkingPointListPresenter;
import com.branelix.park.presenter.ITaxiPresenter;
import com.branelix.park.presenter.impl.LockPresenter;
import com.branelix.park.presenter.impl.ParkingPointListPresenter;
import com.branelix.park.presenter.impl.TaxiPresenter;
import com.branelix.park.presenter.impl.UserSpotEntity;
import com.branelix.park.utils.AMapUtil;
import com.branelix.park.utils.LocationUtils;
import com.branelix.park.utils.LockUtils;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.NoScrollLinearLayoutManager;
import com.branelix.park.widget.NoScrollListView;
import com.branelix.park.widget.button.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays several roles at once: marker, info-window and geocode listener, custom info-window
 * adapter, and the view for three presenters (taxi, parking-point list and lock).
 */
public class TaxiFragment extends BaseFragment implements AMap.OnMarkerClickListener,
        GeocodeSearch.OnGeocodeSearchListener, AMap.InfoWindowAdapter,
        AMap.OnInfoWindowClickListener, ITaxiView, IParkingPointView, ILockView {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.list_view)
    NoScrollListView listView;
    @BindView(R.id.linear_invite_parking)
    View linear_invite_parking;      //邀请选择
    @BindView(R.id.linear_vehicleOwnerShareParking)
    View linear_vehicleOwnerShareParking;    //车主车位分享

    @BindView(R.id.banner)
    ConvenientBanner banner;//顶部广告栏控件
    /**
     * The same instance handed to the banner in initBanner; bindAds clears and refills it in place
     * and then calls notifyDataSetChanged, so it must not be reassigned after initBanner.
     */
    private List<AdEntity> bannerList;

    private AMap aMap;
    @BindView(R.id.map)
    TextureMapView mapView;
    private Context context;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private MyLocationStyle myLocationStyle;
    private Context mContext;
    private IndexParkAdapter mAdapter;
    @BindView(R.id.near_park)
    TextView nearPark;
    @BindView(R.id.low_ad)
    ImageView low_ad;

    /**
     * Built at field initialisation with this fragment as its view; its answers arrive in
     * bindData, bindAds and hasCars.
     */
    private ITaxiPresenter presenter = new TaxiPresenter(this);

    //地图上的标识
    private Marker geoMarker;
    private MarkerOptions markerOption;
    /**
     * Last device fix from LocationUtils, reused by every see-more request; both stay 0 until the
     * first fix arrives.
     */
    private double longitude;
    private double latitude;


    /**
     * Start point follows the camera centre, or a result with request code 666; the end point is
     * set only by request code 999 in onActivityResult.
     */
    private LatLonPoint mStartPoint;
    private double startLat, startLot;
    private LatLonPoint mEndPoint;
    private double endLat, endLot;

    private final static int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private final static int FILL_COLOR = Color.argb(10, 0, 0, 180);

    private List<MapSearchNearlyEntity.PoisBean> pois;
    private ILockPresenter lockPresenter;
    /**
     * Assigned only in addMarkersToMap; while it is null, camera changes skip hiding the info
     * window and startJumpAnimation only logs.
     */
    private Marker screenMarker = null;
    /**
     * Markers from the latest nearby search; each new answer removes them all before adding its
     * own, so only one batch is shown at a time.
     */
    private List<Marker> nearlyMarkers = new ArrayList<>();
    private GeocodeSearch geocoderSearch;
    /**
     * List presenter whose answers go to bindParkData; the geocode callbacks build separate
     * short-lived presenters instead, so their results never touch this list.
     */
    private IParkingPointListPresenter parkPresenter = new ParkingPointListPresenter(this);

    @BindView(R.id.vParkShare)
    LinearLayout vParkShare;
    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;
    private ParkingPointListAdapter adapter;
    /**
     * 获取地图数据用到的字段，写死就好
     */
    String orderByDesc = "1";
    String orderBy = "distance";
    double distance = 1000000000;

    @BindView(R.id.tv_seeMore)
    TextView tv_seeMore;
    @BindView(R.id.vMapFront)
    View vMapFront;  //放在地图前面的view

    /**
     * Only toggles the map view's visibility; the map's onPause/onResume are not called here, so
     * its lifecycle keeps following the fragment's resume/pause, not hide/show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden){
            mapView.setVisibility(View.GONE);
        }else {
            mapView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化广告栏
     */
    private void initBanner() {
        // Binds the banner to bannerList (empty at this point) and sets a two-drawable page
        // indicator; the pages appear once bindAds fills the list.
        banner.setPages(new CBViewHolderCreator<StringBannerHolderView>() {
            @Override
            public StringBannerHolderView createHolder() {
                return new StringBannerHolderView();
            }
        }, bannerList)
                .setPageIndicator(new int[]{R.drawable.shape_banner_nor, R.drawable.shape_banner_yes})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(final int position) {
                        // Wraps the real handler in LoginOnClickCallBack and fires it at once with
                        // the banner as the view, so banner taps go through the same wrapper as
                        // the other buttons.
                        new LoginOnClickCallBack(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // TextUtils.isEmpty is true for both null and "", so an ad with no
                                // link does nothing when tapped.
                                if (!TextUtils.isEmpty(bannerList.get(position).getHarf())) {
                                    dispatchHarfEvent(bannerList.get(position));
                                }

                            }
                        }).onClick(banner);
                    }
                });
    }

    /**
     * 进行广告栏跳转的事件处理
     *
     * @param adEntity
     */
    private void dispatchHarfEvent(AdEntity adEntity) {
        // The prefixes are tested with independent ifs, but no link can start with two of them, so
        // at most one branch runs; a link matching none is ignored.
        if (adEntity.getHarf().startsWith("http:") || adEntity.getHarf().startsWith("https:")) {
            Intent intent = new Intent(getActivity(), CommonWebActivity.class);
            intent.putExtra("url", adEntity.getHarf());
            intent.putExtra("title", adEntity.getTitle());
            startActivity(intent);
        }

        if (adEntity.getHarf().startsWith("details:")) {
            // The link must contain '='; the id is the piece after the first '='. For example
            // "details:id=42" splits into ["details:id", "42"], giving "42", and the page opens at
            // the current camera centre with type 1.
            String[] split = adEntity.getHarf().split("=");
            String shareId = split[1];
            ParkingPointDetailsActivity.startUI(getActivity(), "" + shareId, startLat, startLot, 1);
        }
        if (adEntity.getHarf().startsWith("list:")) {
            startActivity(new Intent(getActivity(), ParkingPointListActivity.class));
        }

        if (adEntity.getHarf().startsWith("aboutus:")) {
            startActivity(AboutUsActivity.class);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map view needs onCreate before initMap calls getMap, and it also needs onResume,
        // onPause, onSaveInstanceState and onDestroy forwarded, as done below.
        mapView.onCreate(savedInstanceState);
        lockPresenter = new LockPresenter(getActivity(), this);
        // EventBus throws when the same subscriber registers twice, so the check keeps a second
        // onActivityCreated from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleBar.setTitle("智慧停车场");
        int resId = R.drawable.icon_msg;
        titleBar.setRightImageResource(resId);
        titleBar.setRightLayoutClickListener(new LoginOnClickCallBack(v -> {
            startActivity(NewsActivity.class);

        }));

        titleBar.setLeftImageResource(R.drawable.scan_device);
        titleBar.setLeftLayoutClickListener(new LoginOnClickCallBack(v -> {
            Intent intent = new Intent(getActivity(), ScanActivity.class);
            intent.putExtra("type", "scan");
            startActivity(intent);
        }));


        mContext = getActivity();
        bannerList = new ArrayList<>();

        // initMap must run before the geoMarker lines below, because aMap is first assigned there.
        initBanner();
        initMap();

        /**
         * adapter
         */
        mAdapter = new IndexParkAdapter();

        // With a device, the pin number is converted to a lock address and the lock is opened or
        // closed through the lock presenter. Without one, a toast is shown and the toggle is
        // flipped back, so the switch does not show a state the lock never took.
        mAdapter.setListener(new IndexParkAdapter.OnToggleChanged() {
            @Override
            public void onToggle(int position, boolean isOpen, ToggleButton toggleButton) {
                UserSpotEntity item = mAdapter.getItem(position);
                if (mAdapter.getItem(position).getYoyoParkingDevice() != null) {
                    String lockNum = mAdapter.getItem(position).getYoyoParkingDevice().getPinNum();
                    if (isOpen) {
                        // Only the open call passes the toggle along; the presenter's success
                        // callback, operatorLockSuccess, has an empty body here.
                        lockPresenter.openLock("1", item.getParkingSpaceId(), true, LockUtils.lockNameToLockAddress(lockNum), lockNum, toggleButton);
                    } else {
                        lockPresenter.closeLock("1", item.getParkingSpaceId(), false, LockUtils.lockNameToLockAddress(lockNum), lockNum);
                    }
                } else {
                    ToastUtils.showShortToast("该车位锁不存在");
                    if (isOpen) {
                        toggleButton.setToggleOff();
                    } else {
                        toggleButton.setToggleOn();
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChezhuOrderDetailsActivity.startUI("" + mAdapter.getItem(position).getOid(), mAdapter.getItem(position).getState(), getActivity());
            }
        });
        listView.setAdapter(mAdapter);

        // Scrolling is turned off on the manager; more rows come only from the see-more text,
        // never from scrolling.
        NoScrollLinearLayoutManager manager = new NoScrollLinearLayoutManager(getContext());
        manager.setScrollEnabled(false);
        vRecyclerView.setLayoutManager(manager);
        adapter = new ParkingPointListAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.openLoadAnimation(3);    //动画
        vRecyclerView.setAdapter(adapter);
        //条目的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                new LoginOnClickCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // TaxiFragment.this is needed because the callback parameter named adapter
                        // hides the field of the same name.
                        ParkingPointEntity parkingPointEntity = TaxiFragment.this.adapter.getData().get(position);
                        int type = parkingPointEntity.getType();
                        ParkingPointDetailsActivity.startUI(getActivity(), parkingPointEntity.getParkingSpotsId() + "", parkingPointEntity.getParkingSpotsLatitude(), parkingPointEntity.getParkingSpotsLongitude(), type);
                    }
                }).onClick(view);

            }
        });
        //中心点

        MarkerOptions markerOptions = new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory
                .defaultMarker(240F));
        // geoMarker moves only in onGeocodeSearched; until then it sits at the position the map
        // gives a marker with none set.
        geoMarker = aMap.addMarker(markerOptions);

        // Results from this geocoder come back to onRegeocodeSearched and onGeocodeSearched on
        // this fragment.
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);

        aMap.setInfoWindowAdapter(this);
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {

            }
        });

        // While the camera moves, the centre pin's info window is hidden. When the move ends, the
        // new centre becomes the start point, a reverse geocode within 200 m of it is sent, and
        // the pin jumps; the geocode answer then triggers the nearby-marker refresh.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (screenMarker != null) {
                    screenMarker.hideInfoWindow();
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng target = cameraPosition.target;
                startLat = target.latitude;
                startLot = target.longitude;
                mStartPoint = new LatLonPoint(startLat, startLot);
                RegeocodeQuery query = new RegeocodeQuery(mStartPoint, 200.0f, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
                startJumpAnimation();
            }
        });
        mapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShortToast("click");
            }
        });

        //邀请停车
        linear_invite_parking.setOnClickListener(new LoginOnClickCallBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), InviteParkingActivity.class);
                startActivity(intent);
            }
        }));

        //车主车位分享
        linear_vehicleOwnerShareParking.setOnClickListener(new LoginOnClickCallBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
                presenter.getUserCars("1", userId);
            }
        }));
        //停车场列表点击
        vParkShare.setOnClickListener(new LoginOnClickCallBack(v -> {
            startActivity(new Intent(getActivity(), ParkListActivity.class));
        }));

        // Shows the city name reported by LocationUtils in the nearby-park heading.
        new LocationUtils().getAddressLocation(getContext(), new LocationUtils.AddressListener() {
            @Override
            public void onChangedAddress(String city) {
                nearPark.setText(city);
            }
        });

        // First requests: the user's spots (refreshed again by polling) and the ads for the banner
        // and the lower image.
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        presenter.getUserSpots("1", userId);
        presenter.getAd("1");
        //App 定位
        new LocationUtils().getLocation(getContext(), new LocationUtils.LocationListener() {
            @Override
            public void onChangedLocation(double longitudel, double latitudel) {
                parkPresenter.getParkingPointList("1", orderByDesc, orderBy, longitudel, latitudel, distance, false);
                longitude = longitudel;
                latitude = latitudel;
                parkpointListPage = 1;
            }
        });

        // Taps on the map and on the overlay view in front of it post the same
        // TaxiMapClickEvent(1).
        mapView.getMap().setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                EventBus.getDefault().post(new TaxiMapClickEvent(1));
            }
        });

        vMapFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TaxiMapClickEvent(1));
            }
        });
        // Starts the one-second spot polling; it keeps running until onDestroy_udtg.
        usableDeviceTimingGetEntrance();
        seeMoreClickExe();
    }

    /**
     * Sticky, so a FlushHomeEntity posted before registration is still delivered once registered.
     * It runs on the posting thread and repeats the startup refresh: spots, a new fix, the first
     * page and a page reset.
     */
    @Subscribe(sticky = true)
    public void subscribeEvent(FlushHomeEntity flushHomeEntity) {
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        presenter.getUserSpots("1", userId);
        //到列表定位页面重新定位当前点
        new LocationUtils().getLocation(getContext(), new LocationUtils.LocationListener() {
            @Override
            public void onChangedLocation(double longitude, double latitude) {
                parkPresenter.getParkingPointList("1", orderByDesc, orderBy, longitude, latitude, distance, false);
                TaxiFragment.this.longitude = longitude;
                TaxiFragment.this.latitude = latitude;
                parkpointListPage = 1;
            }
        });
    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkersToMap() {
        // Uses the current camera centre as the start point and sends a reverse geocode for it.
        // setPositionByPixels pins the marker to that screen point, so it stays at screen centre
        // while the map pans. It also registers the info-window click handler.
        LatLng target = aMap.getCameraPosition().target;
        startLat = target.latitude;
        startLot = target.longitude;
        mStartPoint = new LatLonPoint(startLat, startLot);
        RegeocodeQuery query = new RegeocodeQuery(mStartPoint, 200.0f, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);

        Point point = aMap.getProjection().toScreenLocation(target);
        screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(target)
                .title("查看")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        screenMarker.setPositionByPixels(point.x, point.y);
        aMap.setOnInfoWindowClickListener(this);
    }

    /**
     * Converts the marker to screen pixels, moves 90 dp up and converts back, so the target is 90
     * dp above the pin at any zoom level. The animation runs for 400 ms and then shows the info
     * window.
     */
    public void startJumpAnimation() {
        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点

            final LatLng latLng = screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= UIUtils.dp2px(90);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // The curve rises and falls instead of ending at the target: input 0 gives
                        // 0, 0.25 gives 0.375 and 0.5 gives 0.5, then 1 gives 0.5 - sqrt(0.25) =
                        // 0. The pin lifts to half of 90 dp (45 dp) and lands back.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(400);
            //设置动画
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    screenMarker.showInfoWindow();
                }
            });
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();
        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    private void initMap() {
        // Sets up the location dot with a custom icon and a 5-pixel stroke, turns off the zoom
        // buttons, enables locating and starts at zoom level 16.
        aMap = mapView.getMap();
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象

        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeWidth(5);

        myLocationStyle.showMyLocation(true);
        mUiSettings.setZoomControlsEnabled(false);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));//设置地图显示大小

    }


    @Override
    public void onResume() {
        super.onResume();
        // The map view has no lifecycle of its own, so each fragment callback is forwarded to it.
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

    /**
     * Runs on the main thread because it writes to the title bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LocationEvent event) {
        titleBar.leftText(event.getCity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            // Destroys the map, unregisters from EventBus and removes pending poll messages, so no
            // poll runs after this.
            mapView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        onDestroy_udtg();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        //获取返回结果成功或者失败
        if (i == 1000) {
            //返回 通过经纬度获取地址 获取详细地址

            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Searches around the point that was sent in the query (the camera centre), not
                // around the returned address. The throwaway presenter has a null main view and an
                // IMapSearchView callback, so its answers reach only
                // nearlyParkpointRequestResponse.
                LatLonPoint point = result.getRegeocodeQuery().getPoint();
                double longitude = point.getLongitude();
                double latitude = point.getLatitude();
                IParkingPointListPresenter parkPresenter = new ParkingPointListPresenter(null, new IMapSearchView() {
                    @Override
                    public void bindSearchNearlyData(List<MapSearchNearlyEntity.PoisBean> poisBeans) {
                        nearlyParkpointRequestResponse(poisBeans);
                    }
                });
                parkPresenter.getNearlyParkPoint(longitude, latitude);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        //解析result获取坐标信息
        if (rCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(address.getLatLonPoint()), 15));
                geoMarker.setPosition(AMapUtil.convertToLatLng(address.getLatLonPoint()));

                IParkingPointListPresenter parkPresenter = new ParkingPointListPresenter(null, new IMapSearchView() {
                    @Override
                    public void bindSearchNearlyData(List<MapSearchNearlyEntity.PoisBean> poisBeans) {
                        nearlyParkpointRequestResponse(poisBeans);
                    }
                });
                parkPresenter.getNearlyParkPoint(address.getLatLonPoint().getLongitude(), address.getLatLonPoint().getLatitude());
            } else {
                showToast("获取失败");
            }
        } else {
            showToast("获取失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An intent with request code 666 sets the start point and 999 sets the end point; a
        // missing extra falls back to fixed default coordinates, and a null intent changes
        // nothing.
        if (requestCode == 666 && data != null) {
            startLat = data.getDoubleExtra("lat", 39.942295);
            startLot = data.getDoubleExtra("lon", 116.335891);
            mStartPoint = new LatLonPoint(startLat, startLot);
        }
        if (requestCode == 999 && data != null) {
            endLat = data.getDoubleExtra("lat", 39.942295);
            endLot = data.getDoubleExtra("lon", 116.335891);
            mEndPoint = new LatLonPoint(endLat, endLot);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (aMap == null) {
            return false;
        }
        if (marker.equals(screenMarker)) {
        }
        if (marker.equals(geoMarker)) {
        }
        // Returning false leaves the map's default marker-click handling in place.
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflates a fresh custom window for each request; because this returns a view,
        // getInfoContents below is not needed and returns null.
        View infoWindow = getActivity().getLayoutInflater().inflate(R.layout.custom_info_window, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = view.findViewById(R.id.title);
        // A null title or snippet becomes empty text. Nearby markers carry a name and an address,
        // while the centre pin has only the title.
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleUi.setText(titleText);

        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = view.findViewById(R.id.snippet);
        if (snippet != null) {
            SpannableString snippetText = new SpannableString(snippet);
            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        if (aMap == null) {
            return;
        }
        // Only a tap on the centre pin's info window posts an event.
        if (marker.equals(screenMarker)) {
            EventBus.getDefault().post(new TaxiMapClickEvent(1));
        }
        if (marker.equals(geoMarker)) {
        }
    }


    @Override
    public void bindData(List<UserSpotEntity> obj) {
        // Called for each spots answer, including every poll, and replaces the adapter's whole
        // list each time.
        mAdapter.setList(obj);
    }

    @Override
    public void bindAds(ArrayList<AdEntity> ad, ArrayList<AdEntity> index) {
        // Refilled in place because the banner holds this list; the pages then turn every 2000 ms,
        // and only the first lower-slot ad's image is loaded.
        bannerList.clear();
        bannerList.addAll(ad);
        banner.notifyDataSetChanged();
        banner.startTurning(2000);
        if (index != null && index.size() > 0) {
            Glide.with(this).load(index.get(0).getImgUrl()).into(low_ad);
        }
    }

    @Override
    public void hasCars(boolean type) {
        // Answer to the car check from the share button: with a car the parking-point list opens,
        // otherwise adding a car comes first.
        if (type) {
            startActivity(new Intent(getActivity(), ParkingPointListActivity.class));
        } else {
            AddCarActivity.startUI(getActivity());
        }
    }

    @Override
    public void operatorLockSuccess(String serialNum, boolean msg, ToggleButton toggleButton) {
    }

    @Override
    public void bindParkData(List<ParkingPointEntity> list) {
        // A counter above 1 means a see-more answer, which is appended; otherwise the list is
        // replaced. After one see-more tap the counter is 2, so that answer is appended.
        if (parkpointListPage > 1) {
            bindParkData_paging(list);
        } else {
            adapter.setNewData(list);
            adapter.loadMoreComplete();
        }
    }


    /**
     * Every message, whatever its what value, triggers one spot poll.
     */
    private Handler handler_udtg = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_udtg_exe();
        }
    };

    /**
     * 循环获取车位数据，反应车位状态
     */
    private void usableDeviceTimingGetEntrance(){
        // The first poll comes after 1000 ms, and each poll schedules the next, so only one
        // message is pending at a time; calling this twice would double the rate.
        handler_udtg.sendEmptyMessageDelayed(0, 1000);
    }
    private void handler_udtg_exe() {
        presenter.getUserSpots("1", MyApplication.getInstance().getBaseSharePreference().readUserId());
        handler_udtg.sendEmptyMessageDelayed(0, 1000);
    }
    private void onDestroy_udtg(){
        // Any exception while removing messages is swallowed so onDestroy can finish.
        try {
            handler_udtg.removeMessages(0);
        }catch (Exception e){

        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_taxi;
    }


    private void nearlyParkpointRequestResponse(List<MapSearchNearlyEntity.PoisBean> poisBeans) {
        // A null answer returns at once and leaves the old markers on screen; an empty list clears
        // them all.
        pois = poisBeans;
        List<MarkerOptions> options = new ArrayList<>();
        if (pois == null) {
            return;
        }
        for (MapSearchNearlyEntity.PoisBean item : pois) {
            String location = item.getLocation();
            String[] split = location.split(",");

            // The location string is "longitude,latitude", so split[1] is the latitude. For
            // example "120.1,30.2" becomes LatLng(30.2, 120.1).
            LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));

            MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(item.getName()).snippet(item.getAddress())
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_park_point))).visible(true);

            options.add(markerOptions);
        }
        for (Marker marker : nearlyMarkers) {
            marker.remove();
        }
        nearlyMarkers.clear();
        // Passing false to addMarkers keeps the camera where it is instead of fitting it to the
        // new markers.
        nearlyMarkers.addAll(aMap.addMarkers(options, false));

    }


    /**
     * 查看更多的点击执行
     */
    private void seeMoreClickExe(){
        tv_seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the next page at the stored device position and then bumps the counter.
                // The first tap turns 1 into 2, so bindParkData appends that answer.
                parkPresenter.getParkingPointList("1", orderByDesc, orderBy, longitude, latitude, distance, true);
                parkpointListPage++;
            }
        });
    }
    /**
     * 1 means the first page; each new location fix or FlushHomeEntity resets it to 1.
     */
    private int parkpointListPage = 1;
    /**
     * 绑定查看更多请求的数据
     * @param list
     */
    private void bindParkData_paging(List<ParkingPointEntity> list) {
        // A null answer counts as empty. An empty page changes the text to "no more" and removes
        // the click listener, which ends paging; any other page is appended.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() == 0) {
            tv_seeMore.setText("暂无更多");
            tv_seeMore.setOnClickListener(null);
        }else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }

    }

    @Override
    public int getStatusBarColor() {
        // Colour resource the base fragment uses for the status bar on this screen.
        return R.color.title_bar_bg;
    }
}
