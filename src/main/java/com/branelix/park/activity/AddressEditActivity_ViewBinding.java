/*
 * Assigns AddressEditActivity's five bound fields by looking up their ids in the source. unbind()
 * nulls the same fields. The constructor does all the binding, and unbind() may be called only
 * once.
 */
package com.branelix.park.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class AddressEditActivity_ViewBinding <T extends AddressEditActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at once, with the quoted field name, if the id is absent or the view's class
   * differs.
   */
  public AddressEditActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mapAddress = finder.findRequiredViewAsType(source, R.id.map_address, "field 'mapAddress'", TextView.class);
    target.userAddress = finder.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", EditText.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.userPhone = finder.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mapAddress = null;
    target.userAddress = null;
    target.userName = null;
    target.userPhone = null;

    // After this, the activity is no longer referenced from here.
    this.target = null;
  }
}
