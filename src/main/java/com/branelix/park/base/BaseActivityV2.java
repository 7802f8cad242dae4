/*
 * Base activity on Fragmentation's SupportActivity. onCreate sets the subclass layout, binds
 * Butter Knife views and then calls start(), so bound views are ready inside start(). The binding
 * is released again in onDestroy.
 */
package com.branelix.park.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.branelix.park.iview.IBaseView;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity 基类 (Fragmentation): 设置 layoutId() 布局并绑定控件, 然后调用 start()。
 */
public abstract class BaseActivityV2 extends SupportActivity implements IBaseView {
    /**
     * Set to this activity in onCreate and null before it.
     */
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(layoutId());
        // Must follow setContentView, because Butter Knife finds views in the layout that call
        // inflates.
        unbinder = ButterKnife.bind(this);
        start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bound view references once the activity is destroyed.
        unbinder.unbind();
    }

    /** 布局ID */
    public abstract int layoutId();

    /** 初始化 */
    public abstract void start();
}
