/*
 * Returns a new PImageGridActivity_ViewBinding for the activity; that object's constructor does
 * all the view lookups and click wiring.
 */
package com.branelix.park.photo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class PImageGridActivity_ViewBinder implements ViewBinder<PImageGridActivity> {

  @Override
  public Unbinder bind(Finder finder, PImageGridActivity target, Object source) {
    return new PImageGridActivity_ViewBinding(target, finder, source);
  }
}
