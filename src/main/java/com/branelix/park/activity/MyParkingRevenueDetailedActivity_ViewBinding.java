/*
 * Fills the six @BindView fields of MyParkingRevenueDetailedActivity by looking up each view id in
 * source, and sets them back to null on unbind. findRequiredViewAsType fails, naming the field, if
 * a view is missing or of the wrong type. Fields must therefore be bound before use, and the
 * activity's layout must contain every id listed here.
 */
package com.branelix.park.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class MyParkingRevenueDetailedActivity_ViewBinding<T extends MyParkingRevenueDetailedActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public MyParkingRevenueDetailedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.textview_time = finder.findRequiredViewAsType(source, R.id.textview_time, "field 'textview_time'", TextView.class);
    target.vCount = finder.findRequiredViewAsType(source, R.id.vCount, "field 'vCount'", TextView.class);
    target.vSumPrice = finder.findRequiredViewAsType(source, R.id.vSumPrice, "field 'vSumPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.textview_time = null;
    target.vCount = null;
    target.vSumPrice = null;

    // Drops the reference, so this binding no longer holds the activity.
    this.target = null;
  }
}
