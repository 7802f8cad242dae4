package com.branelix.park.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

/**
 * Assigns all eleven view fields of an OrderDetailsActivity from the layout and sets them to null
 * again on unbind; there are no click listeners to detach. Every lookup is required and
 * type-checked, so an absent id or a view of the wrong class fails in the constructor, with the
 * quoted field name passed as the description.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  protected T target;

  public OrderDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.carPos = finder.findRequiredViewAsType(source, R.id.car_pos, "field 'carPos'", TextView.class);
    target.parkTime = finder.findRequiredViewAsType(source, R.id.park_time, "field 'parkTime'", TextView.class);
    target.plotAddress = finder.findRequiredViewAsType(source, R.id.plot_address, "field 'plotAddress'", TextView.class);
    target.carPhone = finder.findRequiredViewAsType(source, R.id.car_phone, "field 'carPhone'", TextView.class);
    target.appointmentTime = finder.findRequiredViewAsType(source, R.id.appointment_time, "field 'appointmentTime'", TextView.class);
    target.startTime = finder.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = finder.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.carIds = finder.findRequiredViewAsType(source, R.id.car_ids, "field 'carIds'", TextView.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    // helperLayout has to be bound here because OrderDetailsActivity builds its VaryViewHelper
    // from it right after binding.
    target.helperLayout = finder.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.carPos = null;
    target.parkTime = null;
    target.plotAddress = null;
    target.carPhone = null;
    target.appointmentTime = null;
    target.startTime = null;
    target.endTime = null;
    target.carIds = null;
    target.orderNumber = null;
    target.helperLayout = null;

    // Clearing target last lets the guard above detect a repeated call, and it releases the
    // activity reference.
    this.target = null;
  }
}
