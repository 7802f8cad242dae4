/*
 * Base fragment that builds its view in one of two ways, chosen by whether the concrete class
 * carries a TitleBar annotation: a container from layout_linear holding the shared title bar above
 * the subclass layout, or the subclass layout alone. ButterKnife binds whichever tree is returned.
 * onViewCreated then registers with EventBus and calls the subclass hooks init and
 * setOnClickListener, in that order. Lifecycle and visibility callbacks are passed to an
 * ImmersionBar proxy, which uses initImmersionBar to style the status bar. The EventBus
 * registration is removed in onDestroy.
 */
package com.branelix.park.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.branelix.park.R;
import com.branelix.park.annotation.TitleBar;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragmentV2 extends SupportFragment implements SimpleImmersionOwner {
    /**
     * Each callback below must be passed on to this proxy so that it can decide when to apply
     * initImmersionBar.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);
    /**
     * vBack, vTitle and vRight are assigned only in titleBarInit, so they stay null in fragments
     * without the TitleBar annotation.
     */
    protected View vBack;
    protected TextView vTitle;
    protected TextView vRight;

    /**
     * Subclasses can override this to return another color resource; a return of 0 makes
     * initImmersionBar use the transparent color.
     */
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent so that it can be returned as the fragment's root; the title bar
        // is added before the content so that it sits above it.
        ViewGroup linearLayout = (ViewGroup) ViewGroup.inflate(getContext(), R.layout.layout_linear, null);

        View titleBarView = inflater.inflate(R.layout.layout_titlebar, container, false);
        // getLayoutId is called here, before init runs, so subclasses must return a valid layout
        // from it without depending on state that init sets up.
        View contentView = inflater.inflate(getLayoutId(), container, false);

        // The annotation is read from the runtime class, so its title, rightText, canBack and
        // finishActivity values drive the whole title bar setup.
        TitleBar titleBar = this.getClass().getAnnotation(TitleBar.class);
        if (titleBar != null) {
            linearLayout.addView(titleBarView);
            titleBarInit(titleBarView, titleBar);
            linearLayout.addView(contentView);
            // Binding against the whole container lets @BindView fields reach views in both the
            // title bar and the content layout.
            ButterKnife.bind(this, linearLayout);
            return linearLayout;
        } else {//不使用标题栏的界面
            // The title bar inflated above is discarded here, and the bound views come only from
            // the subclass layout.
            ButterKnife.bind(this, contentView);
            return contentView;
        }
    }

    /**
     * 初始化标题栏
     */
    private void titleBarInit(View titleBarView, TitleBar titleBar) {
        vBack = titleBarView.findViewById(R.id.vBack);
        vTitle = (TextView) titleBarView.findViewById(R.id.vTitle);
        vRight = (TextView) titleBarView.findViewById(R.id.vRight);

        // Hiding the back button does not remove its click listener, which is still attached
        // below.
        if (!titleBar.canBack()) {
            vBack.setVisibility(View.GONE);
        }
        vTitle.setText(titleBar.title());
        vRight.setText(titleBar.rightText());
        // The back action either closes the host activity or pops only this fragment off the
        // Fragmentation back stack, depending on finishActivity.
        vBack.setOnClickListener((v)-> {
            if (titleBar.finishActivity()) {
                _mActivity.finish();
            } else {
                pop();
            }
        });
        vRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards to the overridable rightOnClick hook, which does nothing by default.
                rightOnClick();
            }
        });
    }

    /**
     * 设置标题栏右边按钮的点击事件
     */
    protected void rightOnClick() {
    }

    /**
     * 获取当前布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 控件初始化
     */
    protected abstract void init();
    /**
     * 设置所有控件的监听器
     */
    protected void setOnClickListener() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the ButterKnife binding in onCreateView, so bound views are ready when
        // init and setOnClickListener use them.
        registerEventBus();
        init();
        setOnClickListener();
    }

    /**
     * 注册eventbus
     */
    protected void registerEventBus() {
        // The isRegistered check makes repeated calls harmless, as BasePageFragment relies on when
        // it calls this again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy means the subscription lasts through any recreation of the
        // view, until the fragment itself is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void initImmersionBar() {
        // The dark status bar font suits a light background; a color of 0 from getStatusBarColor
        // falls back to R.color.transparent.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarColor(getStatusBarColor() == 0 ? R.color.transparent : getStatusBarColor()).init();
    }
}
