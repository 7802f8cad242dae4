/*
 * Base class for the app's fragments, built on SimpleImmersionFragment. Setup follows the fragment
 * lifecycle. onAttach stores the host activity, onCreateView inflates setLayoutId() and calls
 * getArgumentsData, and onViewCreated binds the ButterKnife views. onActivityCreated then fetches
 * the keyboard and notification services before calling initData, initView and initClick, so those
 * hooks see bound views. getArgumentsData runs before binding, so bound views are not available to
 * it. onDestroyView unbinds and cancels the CustomToast.
 */
package com.branelix.park.base;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.branelix.park.R;
import com.branelix.park.widget.CustomToast;

public abstract class BaseFragment extends SimpleImmersionFragment {
    /**
     * Public, and holds the inflated root view from onCreateView onward.
     */
    public View mRootView;
    protected Activity mActivity;
    private Unbinder unbinder;
    protected InputMethodManager manager;
    protected NotificationManager notificationManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires that the fragment be hosted by an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        getArgumentsData();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Until this runs, manager is null, and hideKeyboard would fail if called earlier.
        manager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (!(this instanceof BaseLazyFragment)) initData(); // BaseLazyFragment runs it on first visibility
        initView();
        initClick();
    }

    @Override
    public void initImmersionBar() {
        // A getStatusBarColor() of 0 is mapped to R.color.transparent. Any other value is treated
        // as a color resource id.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)//状态栏字体是深色
                .statusBarColor(getStatusBarColor() == 0 ? R.color.transparent : getStatusBarColor())
                .init();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bindings. Views are bound
        // before onActivityCreated calls the init hooks.
        unbinder = ButterKnife.bind(this, view);
    }

    public abstract int getStatusBarColor();

    /**
     * 获取在BaseActivity中的控件
     */
    protected <T extends View> T findActivityViewById(@IdRes int id) {
        // Valid only after onAttach has set mActivity. Returns null if the id is not in the host's
        // layout.
        return mActivity.findViewById(id);
    }

    protected abstract int setLayoutId();

    protected void initData(){}

    protected void initView(){}

    protected void initClick(){}

    /**
     * 跳转到指定页面
     *
     * @param clzz
     */
    public void startActivity(Class<? extends BaseActivity> clzz) {
        Intent intent = new Intent();
        // getActivity() is null once the fragment is detached, so this must be called while it is
        // attached.
        intent.setClass(getActivity(), clzz);
        startActivity(intent);
    }

    /**
     * 显示toast
     *
     * @param msg
     */
    public void showToast(String msg) {
        //获得layoutinflater对象
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        //加载自己的吐司布局
        View view = inflater.inflate(R.layout.toast, null);
        //获取toast上的textview
        TextView t = view.findViewById(R.id.toast_tv);
        //给textview赋值
        t.setText(msg);
        //申请一个toast对象
        Toast toast = new Toast(getActivity());
        //获取窗口的管理者
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        //设置toast位置
        toast.setGravity(Gravity.TOP, 0, wm.getDefaultDisplay().getHeight() / 2);
        //设置吐司显示时间
        toast.setDuration(Toast.LENGTH_SHORT);
        //toast对象显示自定义的布局
        toast.setView(view);
        // Same placement as in the activity version: with a 1920-pixel display the top edge sits
        // 960 pixels down.
        toast.show();

    }

    public void hideKeyboard() {
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view. Unbinding clears the bound fields so that they no
        // longer point into the destroyed hierarchy.
        unbinder.unbind();
        CustomToast.INSTANCE.cancelToast();
    }

    /**
     * 设置状态栏的高度
     *
     * @param view 状态栏的占位布局
     */
    public void customStatusbarHeightCreate(View view) {
        int result;
        // 23 dp truncated to pixels, for example 69 at density 3.0. It is used only when the
        // system dimension id is 0.
        int defaultStatusBasHeight = (int) (23 * getResources().getDisplayMetrics().density);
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

    /**
     * 接收传过来的变量
     */
    protected void getArgumentsData() {
    }
}
