/*
 * Lets ButterKnife bind an ActivityDetailsActivity by creating its
 * ActivityDetailsActivity_ViewBinding for the given finder and source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityDetailsActivity_ViewBinder implements ViewBinder<ActivityDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, ActivityDetailsActivity target, Object source) {
    return new ActivityDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
