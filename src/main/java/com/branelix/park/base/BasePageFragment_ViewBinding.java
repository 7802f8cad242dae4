/*
 * Butter Knife binding for BasePageFragment. The constructor looks up the refresh layout and
 * stores it in the target's field. unbind clears that field and drops the target.
 */
package com.branelix.park.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BasePageFragment_ViewBinding<T extends BasePageFragment> implements Unbinder {
  protected T target;

  public BasePageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and puts the
    // quoted field name in the message.
    target.vSmartRefreshLayout = finder.findRequiredViewAsType(source, R.id.vSmartRefreshLayout, "field 'vSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vSmartRefreshLayout = null;

    this.target = null;
  }
}
