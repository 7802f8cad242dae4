/*
 * Connects DriveAuthenticationActivity's annotated fields to views in the source, and wires the
 * two image views and the submit button to target.onClick. The constructor looks up each view by
 * id, and the findRequired lookups throw when an id is absent. The clickable views are also kept
 * in view2131296348, view2131296347 and view2131296344 so that unbind can later remove their
 * listeners. unbind nulls every reference and may run only once.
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

public class DriveAuthenticationActivity_ViewBinding<T extends DriveAuthenticationActivity> implements Unbinder {
  protected T target;

  private View view2131296348;

  private View view2131296347;

  private View view2131296344;

  public DriveAuthenticationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.et_name = finder.findRequiredViewAsType(source, R.id.activity_drive_authentication_et_name, "field 'et_name'", EditText.class);
    target.et_idcard = finder.findRequiredViewAsType(source, R.id.activity_drive_authentication_et_idcard, "field 'et_idcard'", EditText.class);
    view = finder.findRequiredView(source, R.id.activity_drive_authentication_iv_front, "field 'iv_front' and method 'onClick'");
    target.iv_front = finder.castView(view, R.id.activity_drive_authentication_iv_front, "field 'iv_front'", ImageView.class);
    view2131296348 = view;
    // DebouncingOnClickListener drops rapid repeat taps instead of passing each one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_drive_authentication_iv_behind, "field 'iv_behind' and method 'onClick'");
    target.iv_behind = finder.castView(view, R.id.activity_drive_authentication_iv_behind, "field 'iv_behind'", ImageView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_drive_authentication_btn, "method 'onClick'");
    view2131296344 = view;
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
    // A second call throws, because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.et_name = null;
    target.et_idcard = null;
    target.iv_front = null;
    target.iv_behind = null;

    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;

    this.target = null;
  }
}
