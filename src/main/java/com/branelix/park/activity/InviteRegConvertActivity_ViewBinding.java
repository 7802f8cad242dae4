/*
 * Fills and clears the four ButterKnife-bound view fields of InviteRegConvertActivity: the title
 * bar, the entry field and two labels. The constructor looks each one up by id in the source and
 * fails if a view is missing or has another type. unbind nulls all four and clears target, so a
 * second call throws IllegalStateException.
 */
package com.branelix.park.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class InviteRegConvertActivity_ViewBinding<T extends InviteRegConvertActivity> implements Unbinder {
  protected T target;

  public InviteRegConvertActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.et_useActivity = finder.findRequiredViewAsType(source, R.id.et_useActivity, "field 'et_useActivity'", EditText.class);
    target.tv_produceRedenvelopes = finder.findRequiredViewAsType(source, R.id.tv_produceRedenvelopes, "field 'tv_produceRedenvelopes'", TextView.class);
    target.tv_currentActivity = finder.findRequiredViewAsType(source, R.id.tv_currentActivity, "field 'tv_currentActivity'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.et_useActivity = null;
    target.tv_produceRedenvelopes = null;
    target.tv_currentActivity = null;

    this.target = null;
  }
}
