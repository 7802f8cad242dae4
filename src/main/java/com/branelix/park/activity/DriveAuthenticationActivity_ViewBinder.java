/*
 * Creates a DriveAuthenticationActivity_ViewBinding for the given activity, finder and view
 * source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DriveAuthenticationActivity_ViewBinder implements ViewBinder<DriveAuthenticationActivity> {
  @Override public Unbinder bind(Finder finder, DriveAuthenticationActivity target, Object source) {
    return new DriveAuthenticationActivity_ViewBinding<>(target, finder, source);
  }
}
