/*
 * Lets ButterKnife bind a MyParkingRevenueDetailedActivity by creating the view binding that fills
 * its @BindView fields from source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyParkingRevenueDetailedActivity_ViewBinder implements ViewBinder<MyParkingRevenueDetailedActivity> {
  @Override
  public Unbinder bind(Finder finder, MyParkingRevenueDetailedActivity target, Object source) {
    return new MyParkingRevenueDetailedActivity_ViewBinding<>(target, finder, source);
  }
}
