/*
 * ButterKnife uses this as a factory step. bind builds a ParkingPointListAdapter_ViewBinding,
 * which looks up the views at once and is returned as the Unbinder that later clears them.
 */
package com.branelix.park.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParkingPointListAdapter_ViewBinder implements ViewBinder<ParkingPointListAdapter> {
  @Override public Unbinder bind(Finder finder, ParkingPointListAdapter target, Object source) {
    return new ParkingPointListAdapter_ViewBinding<>(target, finder, source);
  }
}
