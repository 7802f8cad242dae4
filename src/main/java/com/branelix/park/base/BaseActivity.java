/*
 * Supplies the shared lifecycle setup and UI helpers for the app's activities. onCreate makes the
 * status bar transparent with dark text, caches the keyboard and notification services, registers
 * the activity with AppManager and subscribes it to the default EventBus. onDestroy removes the
 * EventBus subscription, cancels the CustomToast and any OkHttpUtils requests tagged with this
 * activity, and releases the ImmersionBar. Subclasses must let super.onCreate run before calling
 * hideKeyboard, because the keyboard manager is set only there. The other helpers cover
 * navigation, custom toasts, load-more footers and status-bar appearance, including reflection
 * hooks for vendor-specific window flags.
 */
package com.branelix.park.base;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.gyf.barlibrary.ImmersionBar;
import com.branelix.park.R;
import com.branelix.park.iview.IBaseView;
import com.branelix.park.utils.AppManager;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.CustomToast;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends FragmentActivity implements IBaseView {
    /**
     * Protected so that subclasses can post notifications. It stays null until onCreate has run.
     */
    protected NotificationManager notificationManager;
    private ImmersionBar mImmersionBar;
    /**
     * Cached in onCreate and used only by hideKeyboard.
     */
    private InputMethodManager manager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)//状态栏字体是深色
                .init();

        manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        AppManager.getInstance().addActivity(this);
        // Registration must be paired with the unregister call in onDestroy. Otherwise the bus
        // keeps a reference to the destroyed activity.
        EventBus.getDefault().register(this);
    }

    /**
     * 跳转到指定页面
     *
     * @param clzz
     */
    public void startActivity(Class<? extends BaseActivity> clzz) {
        Intent intent = new Intent();
        intent.setClass(this, clzz);
        startActivity(intent);
    }

    public void startActivity(Class<? extends BaseActivity> clzz, boolean isClearTask) {
        Intent intent = new Intent();
        intent.setClass(this, clzz);
        // setFlags replaces any existing flags, and the addFlags calls then OR more in. With
        // CLEAR_TOP plus SINGLE_TOP, an existing instance of the target in the task is reused and
        // gets the intent in onNewIntent. The activities above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (isClearTask) {
            // When isClearTask is true, FLAG_ACTIVITY_CLEAR_TASK is also added to the same intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
    }

    /**
     * 显示toast
     *
     * @param msg
     */
    public void showToast(String msg) {
        //获得layoutinflater对象
        LayoutInflater inflater = LayoutInflater.from(this);
        //加载自己的吐司布局
        View view = inflater.inflate(R.layout.toast, null);
        //获取toast上的textview
        TextView t = view.findViewById(R.id.toast_tv);
        //给textview赋值
        t.setText(msg);
        //申请一个toast对象
        Toast toast = new Toast(this);
        //获取窗口的管理者
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //设置toast位置
        toast.setGravity(Gravity.TOP, 0, wm.getDefaultDisplay().getHeight() / 2);
        //设置吐司显示时间
        toast.setDuration(Toast.LENGTH_SHORT);
        //toast对象显示自定义的布局
        toast.setView(view);
        // The toast view is inflated fresh on every call. Gravity.TOP with a y-offset of half the
        // display height puts the toast's top edge 960 pixels down on a display 1920 pixels tall.
        toast.show();

    }

    public void hideKeyboard() {
        // Does nothing when the soft input mode is exactly SOFT_INPUT_STATE_HIDDEN or when no view
        // has focus. hideSoftInputFromWindow needs the window token of a focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Builds a new footer for the quick-adapter load-more feature on each call. The three view ids
     * must exist inside layout_load_more_data, because the library toggles them for the loading,
     * failed and end states.
     */
    public LoadMoreView getLoadMoreView() {
        return new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_load_more_data;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.layout_load_more_data_loading;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.layout_load_more_data_failed;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.layout_load_more_data_end;
            }
        };
    }

    /**
     * 设置小米状态栏深色字体
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            // The same flag is passed as the second argument both times, so the first argument
            // alone decides whether the flag is set (darkModeFlag) or cleared (0). If the class or
            // method is missing, the exception is printed and the method returns false.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 设置魅族状态栏深色字体
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        // Stays false when activity is null or any reflective step throws. Here exceptions are
        // swallowed without being printed.
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // Reads a static constant, hence the null receiver. The next line reads a
                // per-instance field from the current window attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // With value 0b0101 and bit 0b0100, setting leaves 0b0101 and clearing gives
                    // 0b0001. Any other bits are kept.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited attributes take effect only once they are passed back through
                // setAttributes.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CustomToast.INSTANCE.cancelToast();
        // Cancels only the OkHttpUtils requests whose tag is this activity instance.
        OkHttpUtils.getInstance().cancelTag(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Subscribe
    public void subscribe(Object msg) {
    }

    /**
     * 设置状态栏的颜色
     */
    public int getStatusBarColor() {
        // Returns a color resource id, not a resolved color value. Subclasses override it.
        return R.color.title_bar_bg;
    }

    /**
     * 全屏
     */
    public void fullScreen(Activity activity) {
        // On API 21 and above, the window lays out behind the status bar and paints that bar with
        // colorPrimary from this activity's resources. API 19 and 20 fall back to the
        // translucent-status flag, and nothing changes below 19.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            } else {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }

        }
    }

    /**
     * 状态栏文字颜色
     */
    public void createStatusBarTextIconColorDepth(boolean isBlack) {
        if (isBlack) {
            // setSystemUiVisibility replaces all earlier visibility flags, so each branch keeps
            // only the two flags it passes. LIGHT_STATUS_BAR is the one that darkens the status
            // bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    /**
     * 设置状态栏的高度
     *
     * @param view 状态栏的占位布局
     */
    public void customStatusbarHeightCreate(View view) {
        int result = 0;
        // The fallback is 23 dp in pixels, with the fraction truncated by the cast. At density 3.0
        // it is 69 pixels, and at density 2.625 it is 60.375, which becomes 60.
        int defaultStatusBasHeight = (int) (23 * getResources().getDisplayMetrics().density);
        // getIdentifier returns 0 when the system dimension is not found, so the 23 dp fallback is
        // used.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        } else {
            result = defaultStatusBasHeight;
        }
        // Precondition: the placeholder's parent must be a LinearLayout, or this cast throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = result;
        view.setLayoutParams(params);
    }

    @Override
    public void toast(String msg) {
        // Goes through ToastUtils rather than this class's custom showToast layout.
        ToastUtils.showShortToast(msg);
    }
}
