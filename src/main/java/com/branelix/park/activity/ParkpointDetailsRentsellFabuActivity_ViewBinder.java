/*
 * Connects ButterKnife to the activity: bind creates a
 * ParkpointDetailsRentsellFabuActivity_ViewBinding that fills the activity's view fields from the
 * given source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParkpointDetailsRentsellFabuActivity_ViewBinder implements ViewBinder<ParkpointDetailsRentsellFabuActivity> {
  @Override
  public Unbinder bind(Finder finder, ParkpointDetailsRentsellFabuActivity target, Object source) {
    return new ParkpointDetailsRentsellFabuActivity_ViewBinding<>(target, finder, source);
  }
}
