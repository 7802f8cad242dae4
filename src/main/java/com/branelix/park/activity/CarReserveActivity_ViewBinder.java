/*
 * Binds CarReserveActivity's views by constructing a CarReserveActivity_ViewBinding from the
 * finder and source and returning it as the Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarReserveActivity_ViewBinder implements ViewBinder<CarReserveActivity> {
  @Override
  public Unbinder bind(Finder finder, CarReserveActivity target, Object source) {
    return new CarReserveActivity_ViewBinding<>(target, finder, source);
  }
}
