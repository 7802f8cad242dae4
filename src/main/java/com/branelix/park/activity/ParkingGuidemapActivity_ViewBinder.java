/*
 * ButterKnife entry point for ParkingGuidemapActivity: bind creates a
 * ParkingGuidemapActivity_ViewBinding, which performs the lookups and is returned as the Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParkingGuidemapActivity_ViewBinder implements ViewBinder<ParkingGuidemapActivity> {
  @Override
  public Unbinder bind(Finder finder, ParkingGuidemapActivity target, Object source) {
    return new ParkingGuidemapActivity_ViewBinding<>(target, finder, source);
  }
}
