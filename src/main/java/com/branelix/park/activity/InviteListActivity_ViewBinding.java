/*
 * Assigns InviteListActivity's recycler and title bar from views found by id in source, and nulls
 * both in unbind. A missing id or a wrong type fails construction. A second unbind throws, because
 * the target is already null.
 */
package com.branelix.park.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class InviteListActivity_ViewBinding<T extends InviteListActivity> implements Unbinder {
  protected T target;

  public InviteListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.vRecyclerView = finder.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vRecyclerView = null;
    target.titleBar = null;

    this.target = null;
  }
}
