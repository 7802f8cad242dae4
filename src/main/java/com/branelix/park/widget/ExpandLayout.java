/*
 * A FrameLayout that opens and closes by rewriting its own layout height. setHeight stores both
 * targets, and setViewDimensions must run before expanding so that viewHeight is set. initExpand
 * jumps straight to a state, while toggleExpand flips it and animates over 300 ms; both write
 * through the layout params.
 */
package com.branelix.park.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可展开/收起的容器：收起时显示 collapsedHeight，展开时显示 expandedHeight（0 表示内容的全部高度）。
 */
public class ExpandLayout extends FrameLayout {

    private static final long DURATION = 300;

    private int collapsedHeight;
    private int expandedHeight;
    private int viewHeight;
    private boolean isExpand;
    private ValueAnimator animator;

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param collapsed 收起时的高度
     * @param expanded  展开时的高度，0 = 按内容测量
     */
    public void setHeight(int collapsed, int expanded) {
        this.collapsedHeight = collapsed;
        this.expandedHeight = expanded;
    }

    /**
     * 计算展开高度：未指定时测量内容的全部高度。
     */
    public void setViewDimensions() {
        // Only a positive expanded height is used as is; zero or less means measure the children.
        if (expandedHeight > 0) {
            viewHeight = expandedHeight;
            return;
        }
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        // Before the first layout both widths are 0, so the children are measured with an
        // unspecified width.
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int max = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified height lets each child report its full content height; children of
            // 120 and 80 with padding 10+10 give 140.
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            max = Math.max(max, child.getMeasuredHeight());
        }
        viewHeight = max + getPaddingTop() + getPaddingBottom();
    }

    public void initExpand(boolean expand) {
        isExpand = expand;
        // Cancelling stops a running toggle from overwriting the height set here.
        if (animator != null) {
            animator.cancel();
        }
        applyHeight(expand ? viewHeight : collapsedHeight);
    }

    public void toggleExpand() {
        isExpand = !isExpand;
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed params height is used;
        // otherwise it starts from the current drawn height.
        int from = getLayoutParams() != null && getLayoutParams().height >= 0 ? getLayoutParams().height : getHeight();
        int to = isExpand ? viewHeight : collapsedHeight;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyHeight((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void applyHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Without layout params the height change is dropped.
        if (lp == null) {
            return;
        }
        lp.height = height;
        setLayoutParams(lp);
    }
}
