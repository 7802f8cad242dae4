/*
 * Connects PayActivity's @BindView fields to the views in its layout. The constructor looks up
 * each id in source and assigns the view, cast to the declared type, straight to the field, which
 * is why those fields are not private. unbind reverses this by clearing every field and the stored
 * target, so a binding can be cleared only once.
 */
package com.branelix.park.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing or has the wrong view type; the quoted field
   * name appears in that error.
   */
  public PayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.orderMoney = finder.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.layoutPay2 = finder.findRequiredViewAsType(source, R.id.layout_pay2, "field 'layoutPay2'", LinearLayout.class);
    target.layoutPay1 = finder.findRequiredViewAsType(source, R.id.layout_pay1, "field 'layoutPay1'", LinearLayout.class);
    target.textviewContactKefu = finder.findRequiredViewAsType(source, R.id.textview_contact_kefu, "field 'textviewContactKefu'", TextView.class);
    target.gotoPay = finder.findRequiredViewAsType(source, R.id.goto_pay, "field 'gotoPay'", TextView.class);
    target.layoutPay3 = finder.findRequiredViewAsType(source, R.id.layout_pay3, "field 'layoutPay3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.orderMoney = null;
    target.layoutPay2 = null;
    target.layoutPay1 = null;
    target.textviewContactKefu = null;
    target.gotoPay = null;
    target.layoutPay3 = null;

    this.target = null;
  }
}
