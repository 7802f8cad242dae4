package com.branelix.park.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager nested in another pager. It keeps swipes for itself, except a swipe to the right on its
 * first page or to the left on its last page, which is left to the parent pager.
 */
public class MyViewPager extends ViewPager {

    private ViewPager parentPager;
    private float downX;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager parent) {
        this.parentPager = parent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (parentPager != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    parentPager.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    int last = getAdapter() == null ? 0 : getAdapter().getCount() - 1;
                    boolean toParent = (dx > 0 && getCurrentItem() == 0) || (dx < 0 && getCurrentItem() >= last);
                    parentPager.requestDisallowInterceptTouchEvent(!toParent);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parentPager.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
