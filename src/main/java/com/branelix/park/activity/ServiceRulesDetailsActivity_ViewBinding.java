/*
 * Fills ServiceRulesDetailsActivity's title bar, scroll view and two text fields with views looked
 * up in the given source through the Finder, and sets them to null again on unbind.
 */
package com.branelix.park.activity;

import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class ServiceRulesDetailsActivity_ViewBinding<T extends ServiceRulesDetailsActivity> implements Unbinder {
  protected T target;

  public ServiceRulesDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class; the quoted field
    // name is the description used if the view is missing.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.activity_message_deatails_sv, "field 'mScrollView'", ScrollView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.message_detials_title_tv, "field 'tvTitle'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.message_detials_content_tv, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mScrollView = null;
    target.tvTitle = null;
    target.tvContent = null;

    this.target = null;
  }
}
