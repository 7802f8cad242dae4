/**
 * Stand-in for the unserved SmartRefreshLayout library: a FrameLayout around one content view. Pulling down when the
 * content is at its top calls onRefresh, pulling up at its bottom calls onLoadMore (if enabled); the content stays
 * offset, showing a text indicator, until finishRefresh()/finishLoadMore().
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mIndicatorHeight;
    private int mState = IDLE;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mDownY;
    private int mDragMode; // 1 = pulling down, -1 = pulling up
    private float mOffset;
    private ValueAnimator mAnimator;

    /**
     * No one-argument constructor exists here, unlike the library, so this layout can be inflated
     * from XML but not created with new SmartRefreshLayout(context).
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIndicatorHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        // The library draws its header and footer with replaceable header and footer views; here
        // both are fixed TextViews that only show a status line.
        mHeader = indicator(context);
        mFooter = indicator(context);
        addView(mHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mIndicatorHeight, Gravity.TOP));
        addView(mFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mIndicatorHeight, Gravity.BOTTOM));
        moveTo(0);
    }

    private static TextView indicator(Context context) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    // ---------------------------------------------------------------- RefreshLayout

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    /**
     * The content starts sliding back at once; the library's header first shows a finished state
     * and closes only after a short delay.
     */
    public RefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            mState = IDLE;
            animateTo(0);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
            animateTo(0);
        }
        return this;
    }

    /** Ends the load-more and marks that there is no more data to load. */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        finishLoadMore();
        moveTo(mOffset);
        return this;
    }

    /** Ends the refresh and marks that there is no more data to load. */
    public RefreshLayout finishRefreshWithNoMoreData() {
        mNoMoreData = true;
        finishRefresh();
        moveTo(mOffset);
        return this;
    }

    private void startRefresh() {
        mState = REFRESHING;
        mNoMoreData = false;
        animateTo(mIndicatorHeight);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = LOADING;
        animateTo(-mIndicatorHeight);
        mLoadMoreListener.onLoadMore(this);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || content() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == 0) {
                    mDragMode = detect(ev.getY() - mDownY);
                }
                return mDragMode != 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || content() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragMode == 0) {
                    mDragMode = detect(dy);
                }
                if (mDragMode == 1) {
                    // The offset is half the finger travel with no upper bound; the library damps
                    // the drag more the further it goes and caps it at a multiple of the header
                    // height.
                    moveTo(Math.max(0, dy / 2));
                } else if (mDragMode == -1) {
                    moveTo(Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private int detect(float dy) {
        if (mState != IDLE || Math.abs(dy) < mTouchSlop) {
            return 0;
        }
        View target = scrollTarget();
        if (dy > 0 && mEnableRefresh && !target.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < 0 && mEnableLoadMore && !target.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void release() {
        int mode = mDragMode;
        mDragMode = 0;
        if (mode == 0) {
            return;
        }
        // Load-more starts only after a pull past the indicator height; by default the library
        // also starts it by itself when the list is flung to its end.
        if (mode == 1 && mOffset >= mIndicatorHeight && mRefreshListener != null) {
            startRefresh();
        } else if (mode == -1 && -mOffset >= mIndicatorHeight && !mNoMoreData && mLoadMoreListener != null) {
            startLoadMore();
        } else {
            animateTo(0);
        }
    }

    // ---------------------------------------------------------------- views

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private View scrollTarget() {
        View content = content();
        View target = findScrollable(content);
        return target != null ? target : content;
    }

    private static View findScrollable(View v) {
        if (v.getVisibility() != VISIBLE) {
            return null;
        }
        if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void moveTo(float offset) {
        mOffset = offset;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeader.setTranslationY(offset - mIndicatorHeight);
        mFooter.setTranslationY(offset + mIndicatorHeight);
        if (mState == REFRESHING) {
            mHeader.setText("正在刷新...");
        } else {
            mHeader.setText(offset >= mIndicatorHeight ? "释放立即刷新" : "下拉可以刷新");
        }
        if (mNoMoreData) {
            mFooter.setText("没有更多数据了");
        } else if (mState == LOADING) {
            mFooter.setText("正在加载...");
        } else {
            mFooter.setText(-offset >= mIndicatorHeight ? "释放立即加载" : "上拉加载更多");
        }
    }
}
