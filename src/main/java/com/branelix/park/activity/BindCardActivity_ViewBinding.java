/*
 * Assigns BindCardActivity's four view fields by looking each id up in source, and unbind sets
 * them all back to null. Every lookup is required and typed, so a missing id or a view of another
 * class fails while binding, and the message names the field.
 */
package com.branelix.park.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class BindCardActivity_ViewBinding<T extends BindCardActivity> implements Unbinder {
  protected T target;

  public BindCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.vipCardNumber = finder.findRequiredViewAsType(source, R.id.vip_card_number, "field 'vipCardNumber'", EditText.class);
    target.vipCardHolder = finder.findRequiredViewAsType(source, R.id.vip_card_holder, "field 'vipCardHolder'", EditText.class);
    target.bindCardButton = finder.findRequiredViewAsType(source, R.id.bind_card_button, "field 'bindCardButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target at its end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.vipCardNumber = null;
    target.vipCardHolder = null;
    target.bindCardButton = null;

    this.target = null;
  }
}
