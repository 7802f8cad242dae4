/*
 * Binds CarManagerListActivity's views by creating a CarManagerListActivity_ViewBinding, which
 * does the lookups and serves as the returned Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarManagerListActivity_ViewBinder implements ViewBinder<CarManagerListActivity> {
  @Override
  public Unbinder bind(Finder finder, CarManagerListActivity target, Object source) {
    return new CarManagerListActivity_ViewBinding<>(target, finder, source);
  }
}
