/*
 * Lets ButterKnife bind a ParkingPointListActivity by returning a
 * ParkingPointListActivity_ViewBinding built over the given source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParkingPointListActivity_ViewBinder implements ViewBinder<ParkingPointListActivity> {
  @Override public Unbinder bind(Finder finder, ParkingPointListActivity target, Object source) {
    return new ParkingPointListActivity_ViewBinding<>(target, finder, source);
  }
}
