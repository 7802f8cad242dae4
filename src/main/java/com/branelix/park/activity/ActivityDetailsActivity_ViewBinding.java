/*
 * Looks up the views of ActivityDetailsActivity and stores them in its fields. Clicks on the
 * comment and send text views are sent to the activity's onClick through debouncing listeners.
 * unbind undoes this: it nulls the fields, removes the two listeners and drops the target.
 */
package com.branelix.park.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class ActivityDetailsActivity_ViewBinding<T extends ActivityDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * view2131296330 and view2131296331 hold the two clickable views so that unbind can remove their
   * listeners.
   */
  private View view2131296330;

  private View view2131296331;

  public ActivityDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has a different type, and the
    // quoted text names the field in that error.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.rl_helper = finder.findRequiredViewAsType(source, R.id.article_details_rl_helper, "field 'rl_helper'", RelativeLayout.class);
    target.recycleview = finder.findRequiredViewAsType(source, R.id.article_details_recycleview, "field 'recycleview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.activity_activity_details_tv_content, "field 'tv_content' and method 'onClick'");
    target.tv_content = finder.castView(view, R.id.activity_activity_details_tv_content, "field 'tv_content'", TextView.class);
    view2131296330 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_activity_details_tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = finder.castView(view, R.id.activity_activity_details_tv_send, "field 'tv_send'", TextView.class);
    view2131296331 = view;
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
    // A second call to unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rl_helper = null;
    target.recycleview = null;
    target.tv_content = null;
    target.tv_send = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;

    this.target = null;
  }
}
