/** Stand-in for the unserved SmartRefreshLayout library: both refresh and load-more callbacks. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
