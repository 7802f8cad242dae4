/*
 * Wires SettingActivity's views: the constructor looks up the title bar and clear-cache text into
 * the activity's fields, and attaches debounced click listeners to three views that all forward to
 * target.onClick. It keeps those three views so unbind can detach their listeners. unbind must
 * come after the constructor and may run only once; it nulls the activity's fields, removes the
 * listeners and drops the target.
 */
package com.branelix.park.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View view2131296437;

  private View view2131296436;

  private View view2131296435;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.tv_clear = finder.findRequiredViewAsType(source, R.id.activity_setting_tv_clear, "field 'tv_clear'", TextView.class);
    // All three clickable views share target.onClick, so the activity must tell them apart by view
    // id. findRequiredView fails if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.activity_setting_linearLayout_clear, "method 'onClick'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_setting_linearLayout_changePassword, "method 'onClick'");
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_setting_button_logout, "method 'onClick'");
    view2131296435 = view;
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
    // A null target means unbind already ran, so a second call throws rather than touching views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tv_clear = null;

    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;

    this.target = null;
  }
}
