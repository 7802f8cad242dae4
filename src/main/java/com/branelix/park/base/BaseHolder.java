/*
 * Base holder that builds its root view once and tags that view with itself, so the holder can be
 * retrieved from it; setData stores the item and redraws.
 */
package com.branelix.park.base;

import android.view.View;

public abstract class BaseHolder <T>{

    protected View mRootView;
    protected T mData;

    public BaseHolder() {
        // Called from the constructor, so subclass field initializers have not yet run when
        // initView executes.
        mRootView = initView();

        mRootView.setTag(this);
    }

    protected abstract View initView();

    public View getRootView() {
        return mRootView;
    }
    public void setData(T data) {
        mData = data;
        refreshUI(data);
    }

    protected abstract void refreshUI(T data);
}
