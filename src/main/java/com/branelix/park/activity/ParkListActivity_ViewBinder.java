package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind a ParkListActivity by creating a ParkListActivity_ViewBinding, which it
 * returns as the Unbinder.
 */
public final class ParkListActivity_ViewBinder implements ViewBinder<ParkListActivity> {
  @Override
  public Unbinder bind(Finder finder, ParkListActivity target, Object source) {
    return new ParkListActivity_ViewBinding<>(target, finder, source);
  }
}
