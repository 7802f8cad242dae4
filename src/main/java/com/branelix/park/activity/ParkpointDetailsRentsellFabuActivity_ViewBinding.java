/*
 * Fills the activity's six @BindView fields from the source as soon as it is constructed.
 * findRequiredViewAsType fails if a view id is missing or has the wrong type, so the layout must
 * contain all six. unbind sets those fields back to null and drops the target.
 */
package com.branelix.park.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class ParkpointDetailsRentsellFabuActivity_ViewBinding<T extends ParkpointDetailsRentsellFabuActivity> implements Unbinder {
  protected T target;

  public ParkpointDetailsRentsellFabuActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.tv_parkingLotNumber = finder.findRequiredViewAsType(source, R.id.tv_parkingLotNumber, "field 'tv_parkingLotNumber'", TextView.class);
    target.et_tel = finder.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_money = finder.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tv_parkingLotNumber = null;
    target.et_tel = null;
    target.et_money = null;
    target.tv_address = null;
    target.rv = null;

    // Clearing the target releases the binding's reference to the activity and marks the bindings
    // as cleared.
    this.target = null;
  }
}
