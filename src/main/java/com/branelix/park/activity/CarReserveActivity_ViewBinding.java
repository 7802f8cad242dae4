/*
 * Binds fifteen views from a source layout onto fields of a CarReserveActivity, then releases
 * them. The constructor looks up each view by resource id through the Finder and assigns it to the
 * matching target field. unbind nulls those same fields and forgets the target, so it belongs
 * after construction and may run only once.
 */
package com.branelix.park.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class CarReserveActivity_ViewBinding<T extends CarReserveActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  public CarReserveActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails when the id is absent from the source or the view has another type;
    // the quoted field name goes into that failure's message.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.orderDepartCity = finder.findRequiredViewAsType(source, R.id.order_depart_city, "field 'orderDepartCity'", TextView.class);
    target.layoutStartCity = finder.findRequiredViewAsType(source, R.id.layout_start_city, "field 'layoutStartCity'", LinearLayout.class);
    target.orderEndCity = finder.findRequiredViewAsType(source, R.id.order_end_city, "field 'orderEndCity'", TextView.class);
    target.layoutEndCity = finder.findRequiredViewAsType(source, R.id.layout_end_city, "field 'layoutEndCity'", LinearLayout.class);
    target.dateLeft = finder.findRequiredViewAsType(source, R.id.date_left, "field 'dateLeft'", TextView.class);
    target.timeLeft = finder.findRequiredViewAsType(source, R.id.time_left, "field 'timeLeft'", TextView.class);
    target.layoutTimeLeft = finder.findRequiredViewAsType(source, R.id.layout_time_left, "field 'layoutTimeLeft'", LinearLayout.class);
    target.dateRight = finder.findRequiredViewAsType(source, R.id.date_right, "field 'dateRight'", TextView.class);
    target.timeRight = finder.findRequiredViewAsType(source, R.id.time_right, "field 'timeRight'", TextView.class);
    target.layoutTimeRight = finder.findRequiredViewAsType(source, R.id.layout_time_right, "field 'layoutTimeRight'", LinearLayout.class);
    target.sureOrder = finder.findRequiredViewAsType(source, R.id.sure_order, "field 'sureOrder'", TextView.class);
    target.theAllMoney = finder.findRequiredViewAsType(source, R.id.the_all_money, "field 'theAllMoney'", TextView.class);
    target.layoutHelper = finder.findRequiredViewAsType(source, R.id.layout_helper, "field 'layoutHelper'", LinearLayout.class);
    target.AmountDays = finder.findRequiredViewAsType(source, R.id.Amount_days, "field 'AmountDays'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind ends here with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the target's references to these views, so the activity no longer
    // holds them once unbound.
    target.titleBar = null;
    target.orderDepartCity = null;
    target.layoutStartCity = null;
    target.orderEndCity = null;
    target.layoutEndCity = null;
    target.dateLeft = null;
    target.timeLeft = null;
    target.layoutTimeLeft = null;
    target.dateRight = null;
    target.timeRight = null;
    target.layoutTimeRight = null;
    target.sureOrder = null;
    target.theAllMoney = null;
    target.layoutHelper = null;
    target.AmountDays = null;

    // With the target gone, any later unbind call hits the check above.
    this.target = null;
  }
}
