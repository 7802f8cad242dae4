/*
 * Factory ButterKnife uses for BindActivity: bind returns a new BindActivity_ViewBinding, which
 * assigns the activity's view fields from source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindActivity_ViewBinder implements ViewBinder<BindActivity> {
  @Override
  public Unbinder bind(Finder finder, BindActivity target, Object source) {
    return new BindActivity_ViewBinding<>(target, finder, source);
  }
}
