/*
 * Butter Knife binding for UserSecretActivity. It assigns the title bar and version label fields
 * and sends clicks on the agreement and contact rows to the activity's onClick. The two clickable
 * views are kept so unbind can detach their listeners.
 */
package com.branelix.park.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class UserSecretActivity_ViewBinding<T extends UserSecretActivity> implements Unbinder {
  protected T target;

  private View agreementView;

  private View contactView;

  public UserSecretActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.tv_level = finder.findRequiredViewAsType(source, R.id.activity_about_us_level, "field 'tv_level'", TextView.class);
    agreementView = finder.findRequiredView(source, R.id.activity_about_us_agreement, "method 'onClick'");
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // being handled, so a fast double tap is handled once.
    agreementView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    contactView = finder.findRequiredView(source, R.id.layout_my_contact, "method 'onClick'");
    contactView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    target.titleBar = null;
    target.tv_level = null;

    // The listeners are removed as well as the references, so the rows no longer call into the
    // activity after unbind.
    agreementView.setOnClickListener(null);
    agreementView = null;
    contactView.setOnClickListener(null);
    contactView = null;

    this.target = null;
  }
}
