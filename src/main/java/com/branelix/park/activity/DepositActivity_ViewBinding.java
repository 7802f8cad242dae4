/*
 * Fills and clears the @BindView fields of a DepositActivity. The constructor looks up each view
 * by id in source through the finder, which fails if a required view is absent, and casts each
 * view to its field's type except spaceView; unbind sets the same fields to null and drops the
 * target.
 */
package com.branelix.park.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class DepositActivity_ViewBinding<T extends DepositActivity> implements Unbinder {
  protected T target;

  public DepositActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.tv_deposit = finder.findRequiredViewAsType(source, R.id.activity_deposit_tv, "field 'tv_deposit'", TextView.class);
    target.theFirsText = finder.findRequiredViewAsType(source, R.id.the_firs_text, "field 'theFirsText'", TextView.class);
    target.theSecondText = finder.findRequiredViewAsType(source, R.id.the_second_text, "field 'theSecondText'", TextView.class);
    // spaceView is declared as a plain View, so it is looked up without a type cast.
    target.spaceView = finder.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    target.layoutPay1 = finder.findRequiredViewAsType(source, R.id.layout_pay1, "field 'layoutPay1'", LinearLayout.class);
    target.layoutPay2 = finder.findRequiredViewAsType(source, R.id.layout_pay2, "field 'layoutPay2'", LinearLayout.class);
    target.gotoPay = finder.findRequiredViewAsType(source, R.id.goto_pay, "field 'gotoPay'", Button.class);
    target.layoutPayMoney = finder.findRequiredViewAsType(source, R.id.layout_pay_money, "field 'layoutPayMoney'", LinearLayout.class);
    target.backMoney = finder.findRequiredViewAsType(source, R.id.back_money, "field 'backMoney'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tv_deposit = null;
    target.theFirsText = null;
    target.theSecondText = null;
    target.spaceView = null;
    target.layoutPay1 = null;
    target.layoutPay2 = null;
    target.gotoPay = null;
    target.layoutPayMoney = null;
    target.backMoney = null;

    this.target = null;
  }
}
