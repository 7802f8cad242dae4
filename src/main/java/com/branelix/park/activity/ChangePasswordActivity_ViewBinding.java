/*
 * Connects the title bar and three password fields of a ChangePasswordActivity and routes taps on
 * the change button to its onClick method. unbind clears those fields, detaches the button
 * listener and drops the target, and a second call fails.
 */
package com.branelix.park.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * The button has no field in the activity, so it is kept here; unbind needs it to remove the
   * listener.
   */
  private View exitButton;

  public ChangePasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.et_old = finder.findRequiredViewAsType(source, R.id.change_pwd_et, "field 'et_old'", EditText.class);
    target.et_new = finder.findRequiredViewAsType(source, R.id.change_pwd_et_new, "field 'et_new'", EditText.class);
    target.et_validate = finder.findRequiredViewAsType(source, R.id.change_pwd_et_next, "field 'et_validate'", EditText.class);
    View view = finder.findRequiredView(source, R.id.exit_button, "method 'onClick'");
    exitButton = view;
    // The debouncing listener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.et_old = null;
    target.et_new = null;
    target.et_validate = null;

    // Removing the listener stops the view from holding on to the activity through the anonymous
    // class.
    exitButton.setOnClickListener(null);
    exitButton = null;

    this.target = null;
  }
}
