/*
 * Fills ScanResultActivity's three @BindView fields from the given source and clears them again on
 * unbind. Each lookup is required, so a missing id or wrong view type fails at bind time with the
 * quoted field name in the message.
 */
package com.branelix.park.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class ScanResultActivity_ViewBinding<T extends ScanResultActivity> implements Unbinder {
  protected T target;

  public ScanResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.resultText = finder.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", TextView.class);
    target.copeText = finder.findRequiredViewAsType(source, R.id.cope_text, "field 'copeText'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.resultText = null;
    target.copeText = null;

    this.target = null;
  }
}
