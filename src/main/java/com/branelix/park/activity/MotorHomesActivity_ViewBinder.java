/*
 * Implements ButterKnife's ViewBinder for MotorHomesActivity by creating a
 * MotorHomesActivity_ViewBinding over the target, finder and source and returning it as the
 * Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MotorHomesActivity_ViewBinder implements ViewBinder<MotorHomesActivity> {
  @Override
  public Unbinder bind(Finder finder, MotorHomesActivity target, Object source) {
    return new MotorHomesActivity_ViewBinding<>(target, finder, source);
  }
}
