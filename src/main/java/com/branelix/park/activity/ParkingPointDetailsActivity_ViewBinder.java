/*
 * ButterKnife entry point for ParkingPointDetailsActivity: bind creates a
 * ParkingPointDetailsActivity_ViewBinding, which does every lookup and is returned as the
 * Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParkingPointDetailsActivity_ViewBinder implements ViewBinder<ParkingPointDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, ParkingPointDetailsActivity target, Object source) {
    return new ParkingPointDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
