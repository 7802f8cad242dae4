/*
 * Factory ButterKnife uses for CancelOrderActivity: bind returns a new
 * CancelOrderActivity_ViewBinding, which assigns the activity's eight view fields from source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelOrderActivity_ViewBinder implements ViewBinder<CancelOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, CancelOrderActivity target, Object source) {
    return new CancelOrderActivity_ViewBinding<>(target, finder, source);
  }
}
