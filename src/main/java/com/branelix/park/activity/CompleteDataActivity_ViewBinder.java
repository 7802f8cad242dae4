/*
 * Butter Knife entry point: bind creates a CompleteDataActivity_ViewBinding, which fills the
 * activity's views and serves as the returned Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompleteDataActivity_ViewBinder implements ViewBinder<CompleteDataActivity> {
  @Override
  public Unbinder bind(Finder finder, CompleteDataActivity target, Object source) {
    return new CompleteDataActivity_ViewBinding<>(target, finder, source);
  }
}
