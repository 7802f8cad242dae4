/*
 * Binds three views of a NewsActivity to its fields when constructed and clears them again on
 * unbind. Each lookup is required, so a layout missing one of these ids fails during construction
 * rather than leaving a field null.
 */
package com.branelix.park.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  public NewsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.linear_system_news = finder.findRequiredView(source, R.id.linear_system_news, "field 'linear_system_news'");
    target.vRecyclerView = finder.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.linear_system_news = null;
    target.vRecyclerView = null;

    this.target = null;
  }
}
