/*
 * Binds TemplateActivity's title bar field from the source at construction and clears it in
 * unbind; a second unbind throws because the target reference is already nulled.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class TemplateActivity_ViewBinding<T extends TemplateActivity> implements Unbinder {
  protected T target;

  public TemplateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}
