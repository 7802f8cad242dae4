/*
 * Creates the IncomeActivity binding for a target and its view source, and returns it as the
 * Unbinder that later clears those fields.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IncomeActivity_ViewBinder implements ViewBinder<IncomeActivity> {
  @Override
  public Unbinder bind(Finder finder, IncomeActivity target, Object source) {
    return new IncomeActivity_ViewBinding<>(target, finder, source);
  }
}
