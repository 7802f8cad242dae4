/*
 * Hands ButterKnife a RequestCardSuccessActivity_ViewBinding for the target; the Unbinder it
 * returns later clears the title bar field and the listener.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RequestCardSuccessActivity_ViewBinder implements ViewBinder<RequestCardSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, RequestCardSuccessActivity target, Object source) {
    return new RequestCardSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
