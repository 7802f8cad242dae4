/*
 * Creates the view binding for an AuthenticationActivity, passing the finder and source straight
 * through unchanged.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthenticationActivity_ViewBinder implements ViewBinder<AuthenticationActivity> {
  @Override
  public Unbinder bind(Finder finder, AuthenticationActivity target, Object source) {
    return new AuthenticationActivity_ViewBinding<>(target, finder, source);
  }
}
