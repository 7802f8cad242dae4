/*
 * Assigns BindActivity's four view fields by looking each id up in source, and unbind sets them
 * all back to null. Every lookup is required and typed, so a missing id or a view of another class
 * fails while binding, and the message names the field.
 */
package com.branelix.park.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class BindActivity_ViewBinding<T extends BindActivity> implements Unbinder {
  protected T target;

  public BindActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.et_username = finder.findRequiredViewAsType(source, R.id.activity_bind_editText_username, "field 'et_username'", EditText.class);
    target.et_password = finder.findRequiredViewAsType(source, R.id.activity_bind_editText_password, "field 'et_password'", EditText.class);
    target.bt_commit = finder.findRequiredViewAsType(source, R.id.activity_bind_button_bind, "field 'bt_commit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target at its end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.et_username = null;
    target.et_password = null;
    target.bt_commit = null;

    this.target = null;
  }
}
