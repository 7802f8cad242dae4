/*
 * Binds six views of a RechargeActivity to its fields through the Finder, and unbind clears them
 * again; this binding attaches no listeners.
 */
package com.branelix.park.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.NoScrollGridView;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view is not of the named class, so the activity
   * never receives a null view here.
   */
  public RechargeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.layoutPay1 = finder.findRequiredViewAsType(source, R.id.layout_pay1, "field 'layoutPay1'", LinearLayout.class);
    target.layoutPay2 = finder.findRequiredViewAsType(source, R.id.layout_pay2, "field 'layoutPay2'", LinearLayout.class);
    target.gotoPay = finder.findRequiredViewAsType(source, R.id.goto_pay, "field 'gotoPay'", Button.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.gridView = null;
    target.layoutPay1 = null;
    target.layoutPay2 = null;
    target.gotoPay = null;
    target.scrollView = null;

    this.target = null;
  }
}
