/*
 * Assigns CancelOrderActivity's eight view fields from source, and unbind sets every one back to
 * null. The title bar, bottom button, price and two time labels are required and type-checked. The
 * three page panels use the untyped lookup because those fields are declared as plain View, so any
 * view class is accepted there. A missing id fails while binding, and the message names the field.
 */
package com.branelix.park.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class CancelOrderActivity_ViewBinding<T extends CancelOrderActivity> implements Unbinder {
  protected T target;

  public CancelOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.linear_pageType0_topModule = finder.findRequiredView(source, R.id.linear_pageType0_topModule, "field 'linear_pageType0_topModule'");
    target.linear_pageType1_topModule = finder.findRequiredView(source, R.id.linear_pageType1_topModule, "field 'linear_pageType1_topModule'");
    target.linear_pageType2_topModule = finder.findRequiredView(source, R.id.linear_pageType2_topModule, "field 'linear_pageType2_topModule'");
    target.textview_bottomBtn = finder.findRequiredViewAsType(source, R.id.textview_bottomBtn, "field 'textview_bottomBtn'", TextView.class);
    target.vPrice = finder.findRequiredViewAsType(source, R.id.vPrice, "field 'vPrice'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time2 = finder.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target at its end, so a second call throws. Binding must happen
    // before any field is read, since onCreate's initData writes vPrice right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.linear_pageType0_topModule = null;
    target.linear_pageType1_topModule = null;
    target.linear_pageType2_topModule = null;
    target.textview_bottomBtn = null;
    target.vPrice = null;
    target.tv_time = null;
    target.tv_time2 = null;

    this.target = null;
  }
}
