/** Stand-in for the unserved BaseRecyclerViewAdapterHelper library: default load-more footer, built in code. */
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context c = parent.getContext();
        float d = c.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(c);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * d)));
        LinearLayout loading = new LinearLayout(c);
        loading.setId(loadingId);
        loading.setGravity(Gravity.CENTER);
        ProgressBar bar = new ProgressBar(c, null, android.R.attr.progressBarStyleSmall);
        loading.addView(bar);
        loading.addView(text(c, "正在加载中...", 0));
        root.addView(loading, new FrameLayout.LayoutParams(-1, -1));
        root.addView(text(c, "加载失败", failId), new FrameLayout.LayoutParams(-1, -1));
        root.addView(text(c, "没有更多数据", endId), new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    private static TextView text(Context c, String s, int id) {
        TextView t = new TextView(c);
        if (id != 0) t.setId(id);
        t.setGravity(Gravity.CENTER);
        t.setText(s);
        return t;
    }

    /**
     * Returns 0, unlike the library's SimpleLoadMoreView, which returns its bundled footer layout
     * resource; this stub builds the footer in code in createView instead.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
