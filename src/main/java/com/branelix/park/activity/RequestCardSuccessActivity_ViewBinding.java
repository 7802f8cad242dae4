/*
 * Binds the title bar field and routes the confirm button's clicks to the activity's onClick. It
 * keeps the button so unbind can detach its listener.
 */
package com.branelix.park.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class RequestCardSuccessActivity_ViewBinding<T extends RequestCardSuccessActivity> implements Unbinder {
  protected T target;

  private View view2131296425;

  public RequestCardSuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    view = finder.findRequiredView(source, R.id.activity_request_card_success_btn, "method 'onClick'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind; otherwise nulls the field, removes the listener and clears
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    view2131296425.setOnClickListener(null);
    view2131296425 = null;

    this.target = null;
  }
}
