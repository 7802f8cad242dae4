/*
 * Fills the activity's three @BindView fields from views found by id in source, and clears them
 * again on unbind.
 */
package com.branelix.park.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class MyIwantCommentListActivity_ViewBinding<T extends MyIwantCommentListActivity> implements Unbinder {
  protected T target;

  public MyIwantCommentListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type. The quoted text
    // names the field in that error message.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a second call fails fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Dropping the reference lets the activity be collected once its fields are cleared.
    this.target = null;
  }
}
