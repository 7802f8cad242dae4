/*
 * Assigns PaySuccessActivity's three bound fields from the views found by id in source, throwing
 * if any is missing or of the wrong type. unbind nulls these fields and the stored target.
 */
package com.branelix.park.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  public PaySuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.payStatus = finder.findRequiredViewAsType(source, R.id.pay_status, "field 'payStatus'", TextView.class);
    target.successBtn = finder.findRequiredViewAsType(source, R.id.success_btn, "field 'successBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the target is nulled at the end of unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.payStatus = null;
    target.successBtn = null;

    this.target = null;
  }
}
