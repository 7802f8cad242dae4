/*
 * Fills IncomeActivity's five annotated view fields from views found by id in source, and nulls
 * them in unbind. tv_income and the clickable rows are looked up by the activity itself and are
 * not touched here. The target reference also serves as the still-bound flag, so unbind can run
 * only once.
 */
package com.branelix.park.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class IncomeActivity_ViewBinding<T extends IncomeActivity> implements Unbinder {
  protected T target;

  public IncomeActivity_ViewBinding(T target, Finder finder, Object source) {
    // Every lookup below is required, so a missing id or a wrong view type fails construction.
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_income_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.activity_income_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.vSubPrice = finder.findRequiredViewAsType(source, R.id.vSubPrice, "field 'vSubPrice'", TextView.class);
    target.textview_parkingRevenueNum = finder.findRequiredViewAsType(source, R.id.textview_parkingRevenueNum, "field 'textview_parkingRevenueNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.vSubPrice = null;
    target.textview_parkingRevenueNum = null;

    this.target = null;
  }
}
