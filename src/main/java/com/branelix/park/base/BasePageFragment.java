/*
 * Base fragment for a paged list behind a SmartRefreshLayout. After the base setup in
 * onViewCreated, it requests the first page and wires pull-to-refresh to flush(false) and
 * load-more to flush(true). Results return through fillData, which replaces the adapter data or
 * appends to it. A page of fewer than 10 items turns off further loading.
 */
package com.branelix.park.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class BasePageFragment extends BaseFragmentV2 implements IPageView {
    @BindView(R.id.vSmartRefreshLayout)
    SmartRefreshLayout vSmartRefreshLayout;
    private int statusBarColor;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated already ran registerEventBus, init and setOnClickListener; the
        // repeated registration here is skipped by its isRegistered guard.
        registerEventBus();
        // Runs after init, so subclasses can prepare their adapter in init before the first flush
        // reaches fillData.
        smartRefreshInit();
    }

    private void smartRefreshInit() {
        flush(false);
        // A single listener covers both gestures: refreshing restarts from the first page, and
        // loading more asks for the next one.
        vSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                flush(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                flush(false);
            }
        });
    }

    protected abstract void flush(boolean isLoadMore);

    @Override
    public <T> void fillData(List<T> list, boolean isLoadMore) {
        if (isLoadMore) {
            // A short or null page ends paging: loading is disabled, and the footer shows the
            // no-more-data state before any items are added.
            if (list == null || list.size() < 10) {
                vSmartRefreshLayout.setEnableLoadMore(false);
                vSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (list != null) {
                getAdapter().addData(list);
            }
            vSmartRefreshLayout.finishLoadMore();
        } else {
            // With a page size of 10, a full first page enables loading more and a shorter or null
            // one disables it.
            if (list != null && list.size() == 10) {
                vSmartRefreshLayout.setEnableLoadMore(true);
            }
            if (list == null || list.size() < 10) {
                vSmartRefreshLayout.setEnableLoadMore(false);
            }
            // The whole list is replaced, so a refresh discards every page that was appended
            // before.
            getAdapter().setNewData(list);
            vSmartRefreshLayout.finishRefresh();
        }
    }

    protected abstract BaseQuickAdapter getAdapter();
}
