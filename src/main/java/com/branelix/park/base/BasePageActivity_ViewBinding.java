/*
 * Binding that fills the refresh layout and list fields of a BasePageActivity from its source view
 * tree, and clears them when unbound.
 */
package com.branelix.park.base;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BasePageActivity_ViewBinding<T extends BasePageActivity> implements Unbinder {
  protected T target;

  public BasePageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, so the layout
    // must contain both views.
    target.vSmartRefreshLayout = finder.findRequiredViewAsType(source, R.id.vSmartRefreshLayout, "field 'vSmartRefreshLayout'", SmartRefreshLayout.class);
    target.vRecyclerView = finder.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws an exception, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vSmartRefreshLayout = null;
    target.vRecyclerView = null;

    this.target = null;
  }
}
