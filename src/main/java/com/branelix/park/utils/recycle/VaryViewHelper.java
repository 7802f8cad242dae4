/*
 * Swaps a loading, empty or error view in at the data view's place. On the first switch it records
 * the data view's parent, index and layout params; each state view is then added at index + 1 with
 * those params while the data view is set GONE. Only one state view is attached at a time, and the
 * previous one is removed. The state views are built lazily from the data view's Context and
 * reused.
 */
package com.branelix.park.utils.recycle;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 在数据视图的位置上切换 加载中 / 空数据 / 加载失败 视图（视图用代码生成），showDataView 切回数据视图；
 * 数据视图只隐藏、不移出窗口，它上面 post 的任务照常执行
 */
public class VaryViewHelper {
    private final View dataView;
    private ViewGroup parent;
    private int index;
    private ViewGroup.LayoutParams params;
    /**
     * This is the view now shown; it starts as the data view.
     */
    private View currentView;

    private View loadingView;
    private TextView emptyView;
    private TextView errorView;

    public VaryViewHelper(View dataView) {
        this.dataView = dataView;
        this.currentView = dataView;
    }

    public void showLoadingView() {
        if (loadingView == null) {
            FrameLayout layout = new FrameLayout(context());
            ProgressBar progressBar = new ProgressBar(context());
            layout.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // Making the layout clickable keeps touches from reaching the views beneath it.
            layout.setClickable(true);
            loadingView = layout;
        }
        showView(loadingView);
    }

    public void showEmptyView(View.OnClickListener listener) {
        showEmptyView("暂无数据", listener);
    }

    public void showEmptyView(String msg, View.OnClickListener listener) {
        if (emptyView == null) {
            emptyView = makeTextView();
        }
        emptyView.setText(msg);
        // The listener is replaced on every call, and setClickable keeps the view taking taps even
        // when the listener is null.
        emptyView.setOnClickListener(listener);
        emptyView.setClickable(true);
        showView(emptyView);
    }

    public void showErrorView(View.OnClickListener listener) {
        if (errorView == null) {
            errorView = makeTextView();
        }
        // The retry hint appears only when a listener is given.
        errorView.setText(listener == null ? "加载失败" : "加载失败，点击重试");
        errorView.setOnClickListener(listener);
        errorView.setClickable(true);
        showView(errorView);
    }

    public void showDataView() {
        showView(dataView);
    }

    private void showView(View view) {
        // Showing the same view again does nothing; calling showDataView at the start, for
        // example, changes nothing.
        if (view == currentView) return;
        if (parent == null) {
            // If the data view is not yet inside a ViewGroup, the switch is skipped and nothing is
            // recorded, so a later call tries again.
            if (!(currentView.getParent() instanceof ViewGroup)) {
                // 数据视图还没放进布局，无处替换
                return;
            }
            parent = (ViewGroup) dataView.getParent();
            index = parent.indexOfChild(dataView);
            params = dataView.getLayoutParams();
        }
        // The data view itself is never removed, so its slot in the layout and its posted tasks
        // survive.
        if (currentView != dataView) parent.removeView(currentView);
        dataView.setVisibility(view == dataView ? View.VISIBLE : View.GONE);
        if (view != dataView) {
            // The view is detached from any earlier parent first, because addView throws
            // IllegalStateException for a view that already has a parent.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // index + 1 places the state view right after the hidden data view, with the same
            // layout params.
            parent.addView(view, index + 1, params);
        }
        currentView = view;
    }

    private TextView makeTextView() {
        TextView textView = new TextView(context());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);
        textView.setTextColor(Color.parseColor("#999999"));
        return textView;
    }

    private Context context() {
        return dataView.getContext();
    }
}
