/*
 * Binds the sixteen @BindView fields of ConfirmOrderActivity to views found in the source, and
 * clears them all on unbind. Each name here must match a field of the activity, and each id must
 * exist in the inflated layout with the stated view type.
 */
package com.branelix.park.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  protected T target;

  public ConfirmOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a missing id or a mismatched type fails at bind time with the
    // quoted field name, not later on first use. The order of the lookups does not matter.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.dateLeft = finder.findRequiredViewAsType(source, R.id.date_left, "field 'dateLeft'", TextView.class);
    target.timeLeft = finder.findRequiredViewAsType(source, R.id.time_left, "field 'timeLeft'", TextView.class);
    target.layoutTimeLeft = finder.findRequiredViewAsType(source, R.id.layout_time_left, "field 'layoutTimeLeft'", LinearLayout.class);
    target.altogetherDays = finder.findRequiredViewAsType(source, R.id.altogether_days, "field 'altogetherDays'", TextView.class);
    target.dateRight = finder.findRequiredViewAsType(source, R.id.date_right, "field 'dateRight'", TextView.class);
    target.timeRight = finder.findRequiredViewAsType(source, R.id.time_right, "field 'timeRight'", TextView.class);
    target.layoutTimeRight = finder.findRequiredViewAsType(source, R.id.layout_time_right, "field 'layoutTimeRight'", LinearLayout.class);
    target.theMoney = finder.findRequiredViewAsType(source, R.id.the_money, "field 'theMoney'", TextView.class);
    target.submitOrder = finder.findRequiredViewAsType(source, R.id.submit_order, "field 'submitOrder'", TextView.class);
    target.fromCity = finder.findRequiredViewAsType(source, R.id.from_city, "field 'fromCity'", TextView.class);
    target.gotoCity = finder.findRequiredViewAsType(source, R.id.goto_city, "field 'gotoCity'", TextView.class);
    target.carsIcon = finder.findRequiredViewAsType(source, R.id.cars_icon, "field 'carsIcon'", ImageView.class);
    target.carsName = finder.findRequiredViewAsType(source, R.id.cars_name, "field 'carsName'", TextView.class);
    target.carsStyle = finder.findRequiredViewAsType(source, R.id.cars_style, "field 'carsStyle'", TextView.class);
    target.carsNumber = finder.findRequiredViewAsType(source, R.id.cars_number, "field 'carsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the views keeps the activity from holding on to them after unbinding.
    target.titleBar = null;
    target.dateLeft = null;
    target.timeLeft = null;
    target.layoutTimeLeft = null;
    target.altogetherDays = null;
    target.dateRight = null;
    target.timeRight = null;
    target.layoutTimeRight = null;
    target.theMoney = null;
    target.submitOrder = null;
    target.fromCity = null;
    target.gotoCity = null;
    target.carsIcon = null;
    target.carsName = null;
    target.carsStyle = null;
    target.carsNumber = null;

    // Releasing target also marks this binding as spent for the check above.
    this.target = null;
  }
}
