/*
 * Binds the privacy screen's title bar and version label, and wires the agreement and support-line
 * views to the activity's onClick. The clickable views are kept in fields so unbind can detach
 * their listeners before dropping them.
 */
package com.branelix.park.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class LockApplyBookActivity_ViewBinding<T extends LockApplyBookActivity> implements Unbinder {
  protected T target;

  /**
   * These keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131296328;

  private View view2131296891;

  public LockApplyBookActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.tv_level = finder.findRequiredViewAsType(source, R.id.activity_about_us_level, "field 'tv_level'", TextView.class);
    view2131296328 = finder.findRequiredView(source, R.id.activity_about_us_agreement, "method 'onClick'");
    // The debouncing listener ignores rapid repeated taps, so one quick double tap does not open
    // the agreement page twice.
    view2131296328.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both views forward to the same onClick, which tells them apart by view id.
        target.onClick(view);
      }
    });
    view2131296891 = finder.findRequiredView(source, R.id.layout_my_contact, "method 'onClick'");
    view2131296891.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tv_level = null;

    // Removing the listeners releases the anonymous classes that still reference the target
    // activity.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;

    this.target = null;
  }
}
