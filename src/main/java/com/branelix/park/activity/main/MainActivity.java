/*
 * Runs the app's main screen, where a radio group picks the page shown in a NoScrollViewPager:
 * index 0 is the home tab, 1 the near tab and 2 the me tab. The me tab needs a login, so if the
 * user is logged out, LoginActivity is started with the requested index and the home tab is
 * checked instead. On creation the activity asks for runtime permissions and checks for an app
 * update. If permission is granted, a one-shot AMap location fix runs; its city is saved to
 * preferences and posted on EventBus, and the client is torn down in onDestroy. oldIndex remembers
 * the last tab shown and sets the status bar icon depth.
 */
package com.branelix.park.activity.main;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.LoginActivity;
import com.branelix.park.adapter.MainPageAdapter;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.event.LocationEvent;
import com.branelix.park.event.TaxiMapClickEvent;
import com.branelix.park.fragment.Main.HomeFragment;
import com.branelix.park.fragment.Main.MyFragment;
import com.branelix.park.fragment.Main.TaxiFragment;
import com.branelix.park.parser.UpdateParser;
import com.branelix.park.utils.FragmentTabAdapter;
import com.branelix.park.utils.LocationUtils;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.widget.NoScrollViewPager;

import ezy.boost.update.UpdateManager;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    private List<Fragment> mFragments;
    private FragmentTabAdapter mTabAdapter;
    /**
     * Last tab index actually shown (0, 1 or 2); read by onResume and the status bar calls, and
     * updated only after the login check passes.
     */
    private int oldIndex;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starts at 0, so the
     * first press always shows the toast.
     */
    private long exitTime;
    /**
     * Tab index the radio listener and the launch intent are working with; it can briefly hold 2
     * before the login check sends the user back to home.
     */
    private int mainIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fullScreen(this);
        MainPageAdapter adapter = new MainPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side alive, so switching tabs does not recreate the
        // fragments.
        viewPager.setOffscreenPageLimit(3);
        LogUtils.e("=============", MyApplication.getInstance().getBaseSharePreference().readUUId());
        // A missing extra gives 0 (home), and a value outside 0 to 2 checks no radio button but is
        // still passed to setCurrentItem below.
        mainIndex = getIntent().getIntExtra("mainIndex", 0);
        // These check() calls run before the listener is attached further down, so they do not
        // move the pager; setCurrentItem below does that itself.
        switch (mainIndex) {
            case 0:
                mRadioGroup.check(R.id.main_tab_home);
                break;
            case 1:
                mRadioGroup.check(R.id.main_tab_near);
                break;
            case 2:
                if (!BaseMethod.getInstance().isLogin()) {
                    //未登录，需要登录
                    Intent it = new Intent(MainActivity.this, LoginActivity.class);
                    it.putExtra("mainIndex", mainIndex);
                    startActivity(it);
                    // Example: launched with mainIndex 2 while logged out, LoginActivity gets 2,
                    // and this screen falls back to 0 so oldIndex and the pager show home.
                    mainIndex = 0;
                    mRadioGroup.check(R.id.main_tab_home);
                } else {
                    mRadioGroup.check(R.id.main_tab_me);
                }
                break;
        }
        oldIndex = mainIndex;
        viewPager.setCurrentItem(mainIndex);

        // Request code 168 ties this request to the @PermissionSuccess and @PermissionFail methods
        // below, and onRequestPermissionsResult forwards the result to them.
        PermissionGen.with(MainActivity.this)
                .addRequestCode(168)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO)
                .request();

        /*检测应用更新*/
        UpdateManager.create(this).setUrl(BaseContent.apiBaseUrl + "api-m/appVersion/getNewAppVersion?siteId=1").setParser(new UpdateParser()).setWifiOnly(false).check();

        // Maps the checked button id to mainIndex, then either redirects to login or shows the
        // page. With none of the three ids, mainIndex keeps its previous value.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.main_tab_home:
                        mainIndex = 0;
                        break;
                    case R.id.main_tab_me:
                        mainIndex = 2;
                        break;
                    case R.id.main_tab_near:
                        mainIndex = 1;
                        break;
                }
                if (mainIndex == 2) {
                    if (!BaseMethod.getInstance().isLogin()) {
                        //未登录，需要登录
                        Intent it = new Intent(MainActivity.this, LoginActivity.class);
                        it.putExtra("mainIndex", mainIndex);
                        startActivity(it);
                        // Checking home fires this listener again from inside itself; that nested
                        // call sets mainIndex and oldIndex to 0 and shows page 0, and the return
                        // stops the outer call from showing tab 2.
                        mRadioGroup.check(R.id.main_tab_home);
                        return;
                    }
                }
                oldIndex = mainIndex;
                // Passes true for every tab except the me tab (2).
                createStatusBarTextIconColorDepth(oldIndex != 2);
                viewPager.setCurrentItem(mainIndex);
            }
        });
    }

    /**
     * Needed so PermissionGen can send the system result to the annotated callbacks by request
     * code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //6.0申请权限回调
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 168)
    public void doSomething() {
        // Location starts only after every requested permission is granted, so locationClient can
        // still be null in destroyDestroy paths.
        initLocation();
    }

    @PermissionFail(requestCode = 168)
    public void doFailSomething() {
        showToast("权限不足，可能会导致一部分功能无法使用");
    }

    /**
     * Handles each fix. Error code 0 means success: the city goes to shared preferences and to
     * EventBus subscribers. The client is stopped on success and on failure alike, so each
     * startLocation gives at most one reported fix.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                MyApplication.getInstance().getBaseSharePreference().saveLocationCity(aMapLocation.getCity());
                EventBus.getDefault().post(new LocationEvent(aMapLocation.getCity()));
                locationClient.stopLocation();
            } else {
                showToast("定位失败");
                locationClient.stopLocation();
            }
        }
    };


    /**
     * 定位
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Builds a fresh client on the application context with LocationUtils' default options,
     * attaches locationListener and starts it. It is called only from the permission success
     * callback.
     */
    private void initLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化AMapLocationClientOption对象
        locationOption = LocationUtils.getDefaultOption();

        //设置定位监听
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    private void initView() {
        mFragments = new ArrayList<>();
        mFragments.add(new TaxiFragment());
        mFragments.add(new HomeFragment());
        mFragments.add(new MyFragment());
        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
        getSupportFragmentManager();
        //设置tab改变监听
        mTabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                oldIndex = index;
                createStatusBarTextIconColorDepth(oldIndex != 2);
                if (index == 2) {
                    //跳转个人中心，需要判断是否已经登录
                    if (!BaseMethod.getInstance().isLogin()) {
                        //未登录，需要登录
                        Intent it = new Intent(MainActivity.this, LoginActivity.class);
                        it.putExtra("mainIndex", index);
                        startActivity(it);
                    }
                }
            }
        });
    }

    /**
     * Shows page 1, then checks the second radio button, which also runs the radio listener and
     * updates mainIndex and oldIndex to match.
     */
    @Subscribe
    public void subscribeTaxiMapClickEvent(TaxiMapClickEvent event) {
        viewPager.setCurrentItem(1);
        ((RadioButton) mRadioGroup.getChildAt(1)).setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the status bar on return, for example from LoginActivity.
        createStatusBarTextIconColorDepth(oldIndex != 2);
        if (!BaseMethod.getInstance().isLogin()) {
            //未登录的情况下，不允许跳转个人中心
            if (oldIndex == 2) {
                //上次是个人中心，本次需要改变
                ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The client exists only if location was started, so the null check covers the
        // permission-denied case; onDestroy releases it and both fields are cleared.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with exitTime 0, the first press is more than 2000 ms later, so the toast
            // shows and the time is stored; a second press 1500 ms after that finishes the
            // activity.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                am.killBackgroundProcesses(getPackageName());
            }
            // Consumes every back key-down, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }
}
