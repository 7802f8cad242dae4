/*
 * Looks up the four views of AppealLockActivity in the given source, stores them in the activity's
 * fields, and clears them again on unbind. Each lookup is required, so a missing view or one of
 * the wrong type throws at bind time instead of failing later.
 */
package com.branelix.park.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class AppealLockActivity_ViewBinding<T extends AppealLockActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  protected T target;

  public AppealLockActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.vPrice = finder.findRequiredViewAsType(source, R.id.vPrice, "field 'vPrice'", TextView.class);
    target.vCommit = finder.findRequiredViewAsType(source, R.id.vCommit, "field 'vCommit'", Button.class);
    target.vApplyLock = finder.findRequiredViewAsType(source, R.id.vApplyLock, "field 'vApplyLock'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vPrice = null;
    target.vCommit = null;
    target.vApplyLock = null;
  }
}
