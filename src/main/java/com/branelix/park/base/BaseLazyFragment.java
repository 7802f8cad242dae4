/*
 * Runs initData() only after the view exists, the page is the visible pager page and it is not
 * hidden, and at most once per view lifetime. Each of the three callbacks re-checks these
 * conditions through lazyLoad. onDestroyView resets both flags, so a rebuilt view loads again.
 */
package com.branelix.park.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * ViewPager 懒加载 Fragment: initData() 在页面第一次可见时才执行 (BaseFragment 对本类不在 onActivityCreated 中调用它)。
 */
public abstract class BaseLazyFragment extends BaseFragment {
    /**
     * True from onActivityCreated until onDestroyView, so an early visibility callback cannot load
     * data before the views exist.
     */
    private boolean viewCreated;
    private boolean dataLoaded;

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a ViewPager this hint can arrive before or after the view is created; both orders end
        // in lazyLoad.
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: a page built offscreen has viewCreated true but the hint false, so nothing
        // loads. Swiping to it sets the hint true, and initData runs once.
        if (viewCreated && !dataLoaded && getUserVisibleHint() && !isHidden()) {
            // Set before initData, so a callback fired during initData cannot start a second load.
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes the next view the pager builds for this page load its data
        // again.
        viewCreated = false;
        dataLoaded = false;
    }
}
