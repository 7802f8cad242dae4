/** Stand-in for the unserved ImmersionBar library (2.x): transparent status bar and dark icons through the activity's Window. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;

/**
 * ImmersionBar 2.x keeps one bar per activity; here each with call makes a new bar.
 */
public final class ImmersionBar {
    private Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mDarkFont = false;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    public void init() {
        com.gyf.immersionbar.ImmersionBar.apply(mActivity, mStatusBarColor, mDarkFont);
    }

    public void destroy() {
        mActivity = null;
    }
}
