/*
 * Fills a fragment's list and refresh-layout fields from the generic ids recyclerView and
 * swipeRefreshLayout, and nulls both on unbind. The car page uses the same ids, so both layouts
 * declare them.
 */
package com.branelix.park.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;

public class ViewPagerFragmentArticle_ViewBinding<T extends ViewPagerFragmentArticle> implements Unbinder {
  protected T target;

  public ViewPagerFragmentArticle_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws when a view is missing or has the wrong type.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; target becomes null afterwards, so later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
