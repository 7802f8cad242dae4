/*
 * A ScrollView whose scrolling can be switched off; while off, it neither intercepts nor handles
 * touches and reports that it cannot scroll vertically, so DidiLayout's top check treats it as at
 * the top and the panel drag takes over.
 */
package com.branelix.park.widget.didi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 滑动面板里的滚动视图，可通过 setCanScroll 开关滚动（关时触摸交给外层 DidiLayout 拖动面板）。
 */
public class ScrollLayout extends ScrollView {

    private boolean canScroll = true;

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled leaves the touch for the parent to handle.
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // This is the value DidiLayout's panelScrolledToTop reads.
        return canScroll && super.canScrollVertically(direction);
    }
}
