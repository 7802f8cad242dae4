/*
 * Lets ButterKnife bind a DepositActivity by returning a new DepositActivity_ViewBinding for the
 * given finder and source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepositActivity_ViewBinder
    implements ViewBinder<DepositActivity> {
  @Override
  public Unbinder bind(Finder finder, DepositActivity target, Object source) {
    return new DepositActivity_ViewBinding<>(target, finder, source);
  }
}
