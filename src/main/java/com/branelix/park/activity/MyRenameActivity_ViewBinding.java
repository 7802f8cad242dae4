/*
 * Looks up the title bar and the edit text in source and assigns them to MyRenameActivity's bound
 * fields, failing with the field name if either is missing. unbind sets both fields and the target
 * to null, and a second unbind throws.
 */
package com.branelix.park.activity;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class MyRenameActivity_ViewBinding<T extends MyRenameActivity> implements Unbinder {
  protected T target;

  public MyRenameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.et_content = finder.findRequiredViewAsType(source, R.id.activity_rename_case_editText, "field 'et_content'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.et_content = null;

    this.target = null;
  }
}
