/*
 * Hands ButterKnife a RequestCardActivity_ViewBinding for the target; the Unbinder it returns
 * later clears the bound fields and the listener.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RequestCardActivity_ViewBinder implements ViewBinder<RequestCardActivity> {
  @Override
  public Unbinder bind(Finder finder, RequestCardActivity target, Object source) {
    return new RequestCardActivity_ViewBinding<>(target, finder, source);
  }
}
