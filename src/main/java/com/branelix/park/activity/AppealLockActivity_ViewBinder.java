/*
 * Creates the view binding for an AppealLockActivity, passing the finder and source straight
 * through.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppealLockActivity_ViewBinder implements ViewBinder<AppealLockActivity> {
  @Override
  public Unbinder bind(Finder finder, AppealLockActivity target, Object source) {
    return new AppealLockActivity_ViewBinding<>(target, finder, source);
  }
}
