/*
 * Base activity for a single-column paged list. onCreate attaches the subclass adapter to the
 * RecyclerView and requests the first page through flush(false). Results come back through
 * fillData from IPageView. fillData replaces or appends the adapter data and uses a page size of
 * 10 to decide whether more pages may exist.
 */
package com.branelix.park.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public abstract class BasePageActivity extends BaseActivityV2 implements IPageView {
    @BindView(R.id.vSmartRefreshLayout)
    SmartRefreshLayout vSmartRefreshLayout;
    @BindView(R.id.vRecyclerView)
    RecyclerView vRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound views are read right after super.onCreate returns, so they must already be
        // bound by then.
        vRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        vRecyclerView.setAdapter(getAdapter());
        flush(false);
    }

    protected abstract void flush(boolean isLoadMore);

    @Override
    public <T> void fillData(List<T> list, boolean isLoadMore) {
        if (isLoadMore) {
            // A load-more page shorter than 10 items, or a null page, is treated as the last one,
            // so further loading is disabled and the footer shows no more data.
            if (list == null || list.size() < 10) {
                vSmartRefreshLayout.setEnableLoadMore(false);
                vSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (list != null) {
                getAdapter().addData(list);
            }
            vSmartRefreshLayout.finishLoadMore();
        } else {
            // On a refresh, exactly 10 items re-enables loading more, and fewer than 10 disables
            // it; a 7-item first page therefore never offers a second.
            if (list != null && list.size() == 10) {
                vSmartRefreshLayout.setEnableLoadMore(true);
            }
            if (list == null || list.size() < 10) {
                vSmartRefreshLayout.setEnableLoadMore(false);
            }
            // Replaces the list instead of appending to it, which discards any pages loaded
            // earlier.
            getAdapter().setNewData(list);
            vSmartRefreshLayout.finishRefresh();
        }
    }

    protected abstract BaseQuickAdapter getAdapter();
}
