/*
 * Assigns the revenue activity's title bar, detail row and the ten TextViews showing balance and
 * revenue figures from views found by id in source, and clears them all again on unbind. The
 * activity writes these fields in onCreate and bindParkRevenue, so they must be bound before
 * either runs and must not be used after unbind.
 */
package com.branelix.park.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class MyParkingRevenueActivity_ViewBinding<T extends MyParkingRevenueActivity> implements Unbinder {
  protected T target;

  public MyParkingRevenueActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The field is a plain View, so the untyped findRequiredView is enough. It still throws when
    // the id is missing from the layout.
    target.linear_parking_revenue_detailed = finder.findRequiredView(source, R.id.linear_parking_revenue_detailed, "field 'linear_parking_revenue_detailed'");
    target.textview_cumulativeParkingRevenueNum = finder.findRequiredViewAsType(source, R.id.textview_cumulativeParkingRevenueNum, "field 'textview_cumulativeParkingRevenueNum'", TextView.class);
    target.textview_balance = finder.findRequiredViewAsType(source, R.id.textview_balance, "field 'textview_balance'", TextView.class);
    // Each lookup pairs a layout id with a field of the same name. Renaming either one without the
    // other makes this binding throw at runtime.
    target.vToadyPrice = finder.findRequiredViewAsType(source, R.id.vToadyPrice, "field 'vToadyPrice'", TextView.class);
    target.vTodayOrder = finder.findRequiredViewAsType(source, R.id.vTodayOrder, "field 'vTodayOrder'", TextView.class);
    target.vMonthPrice = finder.findRequiredViewAsType(source, R.id.vMonthPrice, "field 'vMonthPrice'", TextView.class);
    target.vMonthOrder = finder.findRequiredViewAsType(source, R.id.vMonthOrder, "field 'vMonthOrder'", TextView.class);
    target.vBeforePrice = finder.findRequiredViewAsType(source, R.id.vBeforePrice, "field 'vBeforePrice'", TextView.class);
    target.vBeforeOrder = finder.findRequiredViewAsType(source, R.id.vBeforeOrder, "field 'vBeforeOrder'", TextView.class);
    target.vAllPrice = finder.findRequiredViewAsType(source, R.id.vAllPrice, "field 'vAllPrice'", TextView.class);
    target.vAllOrder = finder.findRequiredViewAsType(source, R.id.vAllOrder, "field 'vAllOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails with this exception instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.linear_parking_revenue_detailed = null;
    target.textview_cumulativeParkingRevenueNum = null;
    target.textview_balance = null;
    target.vToadyPrice = null;
    target.vTodayOrder = null;
    target.vMonthPrice = null;
    target.vMonthOrder = null;
    target.vBeforePrice = null;
    target.vBeforeOrder = null;
    target.vAllPrice = null;
    target.vAllOrder = null;

    // Released last, after every view field is cleared, so the binding no longer keeps the
    // activity reachable.
    this.target = null;
  }
}
