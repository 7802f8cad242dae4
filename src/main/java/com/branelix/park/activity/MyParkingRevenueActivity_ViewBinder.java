/*
 * ButterKnife entry point that binds a MyParkingRevenueActivity by building its ViewBinding, which
 * is also the returned Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class MyParkingRevenueActivity_ViewBinder
    implements ViewBinder<MyParkingRevenueActivity> {
  @Override
  public Unbinder bind(Finder finder, MyParkingRevenueActivity target, Object source) {
    return new MyParkingRevenueActivity_ViewBinding<>(target, finder, source);
  }
}
