/*
 * Fills and clears the two ButterKnife-bound TextView fields of InviteRegActivity. The constructor
 * looks each one up by id in the source and fails if it is missing; unbind nulls them and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.branelix.park.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;

public class InviteRegActivity_ViewBinding<T extends InviteRegActivity> implements Unbinder {
  protected T target;

  public InviteRegActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_activityNum = finder.findRequiredViewAsType(source, R.id.tv_activityNum, "field 'tv_activityNum'", TextView.class);
    target.tv_redEnvelopesNum = finder.findRequiredViewAsType(source, R.id.tv_redEnvelopesNum, "field 'tv_redEnvelopesNum'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activityNum = null;
    target.tv_redEnvelopesNum = null;

    this.target = null;
  }
}
