/*
 * ButterKnife entry point for CarSelectActivity: bind passes target, finder and source to
 * CarSelectActivity_ViewBinding, returned as the Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarSelectActivity_ViewBinder implements ViewBinder<CarSelectActivity> {
  @Override
  public Unbinder bind(Finder finder, CarSelectActivity target, Object source) {
    return new CarSelectActivity_ViewBinding<>(target, finder, source);
  }
}
