/*
 * Fills AuthenticationActivity's view fields from the source and routes clicks on the front image,
 * back image and submit button to its onClick. The three clickable views are also kept here, so
 * unbind can detach their listeners; the submit button has no field on the activity. Clicks go
 * through ButterKnife's DebouncingOnClickListener, which drops a click arriving right after
 * another. Each lookup is required, so a missing view or one of the wrong type throws at bind
 * time.
 */
package com.branelix.park.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener attached to this view.
   */
  private View viewIvFront;

  private View viewIvBehind;

  private View viewBtn;

  public AuthenticationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView followed by castView lets one lookup serve
    // both the typed field and the listener.
    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.et_name = finder.findRequiredViewAsType(source, R.id.activity_authentication_et_name, "field 'et_name'", EditText.class);
    target.et_idcard = finder.findRequiredViewAsType(source, R.id.activity_authentication_et_idcard, "field 'et_idcard'", EditText.class);
    view = finder.findRequiredView(source, R.id.activity_authentication_iv_front, "field 'iv_front' and method 'onClick'");
    target.iv_front = finder.castView(view, R.id.activity_authentication_iv_front, "field 'iv_front'", ImageView.class);
    viewIvFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_authentication_iv_behind, "field 'iv_behind' and method 'onClick'");
    target.iv_behind = finder.castView(view, R.id.activity_authentication_iv_behind, "field 'iv_behind'", ImageView.class);
    viewIvBehind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a listener is bound here, since the activity keeps no field for this button.
    view = finder.findRequiredView(source, R.id.activity_authentication_btn, "method 'onClick'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_name = null;
    target.et_idcard = null;
    target.iv_front = null;
    target.iv_behind = null;

    // Removing the listeners stops them calling onClick on an activity whose view fields are now
    // null.
    viewIvFront.setOnClickListener(null);
    viewIvFront = null;
    viewIvBehind.setOnClickListener(null);
    viewIvBehind = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
