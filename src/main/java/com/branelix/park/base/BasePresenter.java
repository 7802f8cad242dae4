/*
 * Presenter base that tracks the current page number for paged requests and passes each loaded
 * page to an IPageView.
 */
package com.branelix.park.base;

import java.util.List;

/**
 * presenter基类
 */
public class BasePresenter {
    /**
     * Matches the threshold of 10 used in fillData to decide whether another page may exist.
     */
    protected final int PAGE_SIZE = 10;
    private int pageIndex = 1;

    /**
     * A refresh resets the counter to 1, and each load-more increments it before returning, so
     * refresh, load-more, load-more requests pages 1, 2 and 3.
     */
    protected int getPageIndex(boolean isLoadMore) {
        if (isLoadMore) {
            return ++pageIndex;
        } else {
            return pageIndex = 1;
        }
    }

    protected <T> void fillPageList(List<T> list, boolean isLoadMore, IPageView view) {
        view.fillData(list, isLoadMore);
    }
}
