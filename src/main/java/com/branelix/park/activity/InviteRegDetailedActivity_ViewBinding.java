/*
 * Fills the activity's three view fields from the layout and clears them again on unbind.
 */
package com.branelix.park.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class InviteRegDetailedActivity_ViewBinding<T extends InviteRegDetailedActivity> implements Unbinder {
  protected T target;

  public InviteRegDetailedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup finds the view by id in the source and casts it; the quoted field name labels
    // the error raised when a required view is missing.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Dropping the target reference is what makes a later unbind fail the null check above.
    this.target = null;
  }
}
