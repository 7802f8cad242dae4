/*
 * Lays out a full-size main child and a bottom panel child whose top is set by slideOffset between
 * a collapsed position, showing at most 200 dp of it, and an expanded position, showing all of it
 * but never above the top padding. A ViewDragHelper moves only the panel, and only vertically. Its
 * position callback recomputes slideOffset and notifies the listeners, its release callback
 * settles the panel at one end, and its idle callback records EXPANDED or COLLAPSED. Touch
 * interception chooses between scrolling the panel's ScrollLayout and dragging the panel; while
 * expanded, touches outside the panel count as taps on the dimmed area. setState jumps directly
 * before the first layout and animates afterwards through computeScroll.
 */
package com.branelix.park.widget.didi;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图上的底部滑动面板。第一个子 View 是主内容（地图），第二个是面板：收起时面板露出底部一截，
 * 展开时面板整体显示、主内容被遮暗，点遮暗区域回调 setFadeOnClickListener 设置的监听。
 */
public class DidiLayout extends ViewGroup {

    public enum State {
        EXPANDED, COLLAPSED, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onMainSlide(float mainOffset);

        void onStateChanged(View panel, State previousState, State newState);
    }

    private static final int COLLAPSED_HEIGHT_DP = 200;
    private static final int FADE_COLOR = 0x99000000;

    /**
     * Notified in the order they were added; adding the same listener twice notifies it twice.
     */
    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    /**
     * 200 dp in pixels: the most of the panel that is visible when collapsed.
     */
    private final int collapsedVisibleHeight;
    private OnClickListener fadeOnClickListener;
    private State state = State.COLLAPSED;
    /** 0 = 收起，1 = 展开 */
    private float slideOffset;
    /**
     * Where the current gesture began, recorded on ACTION_DOWN and used by later events for the
     * tap and panel-hit checks.
     */
    private float downX, downY;
    /**
     * Before the first layout the panel has no position to slide from, so setState only stores the
     * offset and lets onLayout place it.
     */
    private boolean firstLayout = true;

    public DidiLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DidiLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        collapsedVisibleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, COLLAPSED_HEIGHT_DP,
                getResources().getDisplayMetrics());
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        this.fadeOnClickListener = listener;
    }

    public void setState(State newState) {
        // DRAGGING is set only internally while the panel moves, and asking for the current state
        // does nothing.
        if (newState == State.DRAGGING || newState == state) {
            return;
        }
        View panel = getPanel();
        if (panel == null || firstLayout) {
            slideOffset = newState == State.EXPANDED ? 1f : 0f;
            setStateInternal(newState);
            requestLayout();
            return;
        }
        int top = newState == State.EXPANDED ? expandedTop() : collapsedTop();
        // smoothSlideViewTo returns true when movement is needed; computeScroll then drives the
        // frames, and when the helper goes idle, onViewDragStateChanged records the final state.
        if (dragHelper.smoothSlideViewTo(panel, panel.getLeft(), top)) {
            setStateInternal(State.DRAGGING);
            postInvalidateOnAnimation();
        } else {
            // The panel is already at the target top, so only the state changes.
            setStateInternal(newState);
        }
    }

    private View getMain() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int collapsedTop() {
        View panel = getPanel();
        int panelHeight = panel == null ? 0 : panel.getMeasuredHeight();
        // Example: height 1920, no padding, a 1200 px panel and 200 dp = 600 px gives a collapsed
        // top of 1920 - 600 = 1320; a panel shorter than 600 px shows in full.
        return getMeasuredHeight() - getPaddingBottom() - Math.min(collapsedVisibleHeight, panelHeight);
    }

    private int expandedTop() {
        View panel = getPanel();
        int panelHeight = panel == null ? 0 : panel.getMeasuredHeight();
        // Same example: an expanded top of 1920 - 1200 = 720; a panel taller than the padded
        // height is clamped to the top padding.
        return Math.max(getPaddingTop(), getMeasuredHeight() - getPaddingBottom() - panelHeight);
    }

    private void setStateInternal(State newState) {
        if (state == newState) {
            return;
        }
        State previous = state;
        state = newState;
        for (PanelSlideListener l : listeners) {
            l.onStateChanged(getPanel(), previous, newState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The sizes are taken as given whatever the spec mode, so this layout needs a definite
        // size from its parent.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        View main = getMain();
        if (main != null) {
            main.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        View panel = getPanel();
        if (panel != null) {
            LayoutParams lp = panel.getLayoutParams();
            // A MATCH_PARENT panel fills the padded height; any other panel may be at most that
            // tall.
            int spec = lp != null && lp.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST);
            panel.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = getMain();
        if (main != null) {
            main.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + main.getMeasuredWidth(),
                    getPaddingTop() + main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            // Linear between the two ends: with the numbers above, slideOffset 0.5 gives 1320 -
            // 600 * 0.5 = 1020.
            int top = (int) (collapsedTop() - (collapsedTop() - expandedTop()) * slideOffset);
            panel.layout(getPaddingLeft(), top, getPaddingLeft() + panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
        firstLayout = false;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        View panel = getPanel();
        if (child == getMain() && panel != null && slideOffset > 0) {
            // Scales the fade color's alpha, 0x99 = 153, by slideOffset, so half open gives 76;
            // the clip limits the dimming to the area above the panel's top.
            int alpha = (int) (((FADE_COLOR >>> 24) & 0xff) * slideOffset);
            canvas.save();
            canvas.clipRect(child.getLeft(), child.getTop(), child.getRight(), panel.getTop());
            canvas.drawColor((alpha << 24) | (FADE_COLOR & 0xffffff));
            canvas.restore();
        }
        return result;
    }

    /** 面板里的 ScrollLayout 是否已在顶部（或没有） */
    private boolean panelScrolledToTop(View view) {
        // A ScrollLayout with scrolling turned off reports that it cannot scroll, so it counts as
        // being at the top.
        if (view instanceof ScrollLayout) {
            return !view.canScrollVertically(-1);
        }
        // Every nested ScrollLayout must be at its top; a tree that contains none counts as at the
        // top.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!panelScrolledToTop(group.getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isOnPanel(float x, float y) {
        View panel = getPanel();
        return panel != null && y >= panel.getTop() && y < panel.getBottom() && x >= panel.getLeft() && x < panel.getRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // When a gesture that started on the expanded panel moves up, or its content is
                // not at the top, the content scrolls; cancel drops the helper's tracking of the
                // gesture. A downward move with the content at the top falls through to dragging.
                if (state == State.EXPANDED && isOnPanel(downX, downY)
                        && (dy < 0 || !panelScrolledToTop(getPanel()))) {
                    // 展开时向上滑或面板内容未到顶：交给面板内容滚动
                    dragHelper.cancel();
                    return false;
                }
                break;
        }
        // Intercepting the down outside the panel sends the whole gesture to onTouchEvent, where a
        // tap becomes a fade click.
        if (state == State.EXPANDED && ev.getActionMasked() == MotionEvent.ACTION_DOWN && !isOnPanel(downX, downY)) {
            // 点击遮暗区域，由 onTouchEvent 处理
            return true;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == State.EXPANDED && !isOnPanel(downX, downY)) {
            // A tap is an up within the touch slop of the down point on both axes; a longer move
            // is consumed without a click.
            if (ev.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop
                    && fadeOnClickListener != null) {
                fadeOnClickListener.onClick(this);
            }
            return true;
        }
        // A down outside the panel is not consumed, so this layout does not take the gesture.
        if (!isOnPanel(ev.getX(), ev.getY()) && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances a settle started by smoothSlideViewTo or settleCapturedViewAt; true means more
        // frames remain.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getPanel();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A non-zero range marks the panel as vertically draggable to the helper.
            return collapsedTop() - expandedTop();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the panel's top between the expanded and collapsed positions.
            return Math.max(expandedTop(), Math.min(top, collapsedTop()));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Returning the current left disables horizontal dragging.
            return child.getLeft();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int range = collapsedTop() - expandedTop();
            // Inverse of the onLayout formula: a top of 1020 in the example gives (1320 - 1020) /
            // 600 = 0.5; with no range, the offset stays 0.
            slideOffset = range <= 0 ? 0f : (float) (collapsedTop() - top) / range;
            for (PanelSlideListener l : listeners) {
                l.onPanelSlide(changedView, slideOffset);
                l.onMainSlide(slideOffset);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // An upward fling expands and a downward one collapses wherever the panel is; with no
            // velocity the half decides, and exactly 0.5 collapses.
            boolean expand = yvel < 0 || (yvel == 0 && slideOffset > 0.5f);
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), expand ? expandedTop() : collapsedTop());
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_IDLE) {
                View panel = getPanel();
                if (panel != null) {
                    // The final state comes from where the panel stopped; at or above the expanded
                    // top counts as expanded.
                    setStateInternal(panel.getTop() <= expandedTop() ? State.EXPANDED : State.COLLAPSED);
                }
            } else if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(State.DRAGGING);
            }
        }
    }
}
