/**
 * Stand-in for the unserved ChipsLayoutManager library: a RecyclerView.LayoutManager that lays its children in
 * rows that wrap at the right edge (HORIZONTAL orientation). Row strategy FILL_VIEW stretches the items of a row
 * to share the row's free space; the last row only when withLastRow(true). All items are laid out at once.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int STRATEGY_DEFAULT = 1;
    public static final int STRATEGY_FILL_VIEW = 2;
    public static final int STRATEGY_FILL_SPACE = 4;
    public static final int STRATEGY_CENTER = 5;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private boolean scrollingEnabled = true;
    private int maxViewsInRow = Integer.MAX_VALUE;
    private IChildGravityResolver gravityResolver;
    private int rowStrategy = STRATEGY_DEFAULT;
    private boolean strategyForLastRow;
    private int scrollOffset;
    private int contentHeight;

    @SuppressWarnings("deprecation")
    private ChipsLayoutManager() {
        // support 27.0.2 RecyclerView reads the auto-measure flag, not isAutoMeasureEnabled()
        setAutoMeasureEnabled(true);
    }

    public static Builder newBuilder(Context context) {
        return new StrategyBuilder(new ChipsLayoutManager());
    }

    public static class Builder {
        final ChipsLayoutManager lm;

        Builder(ChipsLayoutManager lm) {
            this.lm = lm;
        }

        public Builder setChildGravity(int gravity) {
            lm.childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            lm.scrollingEnabled = enabled;
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            lm.maxViewsInRow = max > 0 ? max : Integer.MAX_VALUE;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            lm.gravityResolver = resolver;
            return this;
        }

        /** Only HORIZONTAL (rows) is laid out by this stand-in. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public StrategyBuilder setRowStrategy(int strategy) {
            lm.rowStrategy = strategy;
            return (StrategyBuilder) this;
        }

        public ChipsLayoutManager build() {
            return lm;
        }
    }

    public static class StrategyBuilder extends Builder {
        StrategyBuilder(ChipsLayoutManager lm) {
            super(lm);
        }

        public Builder withLastRow(boolean withLastRow) {
            lm.strategyForLastRow = withLastRow;
            return this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int avail = right - left;
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int y = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            if (!row.isEmpty() && (rowWidth + w > avail || row.size() >= maxViewsInRow)) {
                y += layoutRow(row, left, avail, y, false);
                row.clear();
                rowWidth = 0;
            }
            row.add(child);
            rowWidth += w;
        }
        y += layoutRow(row, left, avail, y, true);
        contentHeight = y + getPaddingBottom();
        int maxScroll = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > maxScroll) {
            scrollOffset = maxScroll;
        }
        if (scrollOffset != 0) {
            offsetChildrenVertical(-scrollOffset);
        }
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    /** Places one row at top y; returns its height. */
    private int layoutRow(List<View> row, int left, int avail, int y, boolean lastRow) {
        if (row.isEmpty()) {
            return 0;
        }
        int used = 0, rowHeight = 0;
        for (View v : row) {
            used += outerWidth(v);
            rowHeight = Math.max(rowHeight, outerHeight(v));
        }
        int free = Math.max(0, avail - used);
        boolean apply = !lastRow || strategyForLastRow;
        int extraEach = 0, startShift = 0, gap = 0;
        if (apply && free > 0) {
            if (rowStrategy == STRATEGY_FILL_VIEW) {
                extraEach = free / row.size();
            } else if (rowStrategy == STRATEGY_CENTER) {
                startShift = free / 2;
            } else if (rowStrategy == STRATEGY_FILL_SPACE) {
                gap = free / (row.size() + 1);
                startShift = gap;
            }
        }
        if (rowStrategy == STRATEGY_DEFAULT || !apply) {
            // no row strategy: items follow the gravity resolver (LEFT by default)
            int g = gravityResolver != null ? gravityResolver.getItemGravity(getPosition(row.get(0))) : Gravity.LEFT;
            int h = g & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (h == Gravity.RIGHT || h == Gravity.END) {
                startShift = free;
            } else if (h == Gravity.CENTER_HORIZONTAL) {
                startShift = free / 2;
            }
        }
        int x = left + startShift;
        for (View v : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
            if (extraEach > 0) {
                int wSpec = View.MeasureSpec.makeMeasureSpec(v.getMeasuredWidth() + extraEach, View.MeasureSpec.EXACTLY);
                int hSpec = View.MeasureSpec.makeMeasureSpec(v.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
                v.measure(wSpec, hSpec);
            }
            int w = getDecoratedMeasuredWidth(v);
            int h = getDecoratedMeasuredHeight(v);
            int top = y + lp.topMargin;
            int vg = childGravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vg == Gravity.BOTTOM) {
                top = y + rowHeight - h - lp.bottomMargin;
            } else if (vg == Gravity.CENTER_VERTICAL) {
                top = y + (rowHeight - outerHeight(v)) / 2 + lp.topMargin;
            }
            int l = x + lp.leftMargin;
            layoutDecorated(v, l, top, l + w, top + h);
            x += w + lp.leftMargin + lp.rightMargin + gap;
        }
        return rowHeight;
    }

    /**
     * Scrolling only shifts the children already laid out, and scrollToPosition is not overridden,
     * so it does nothing here, unlike the library.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!scrollingEnabled || getChildCount() == 0) {
            return 0;
        }
        int maxScroll = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxScroll, scrollOffset + dy));
        int delta = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
