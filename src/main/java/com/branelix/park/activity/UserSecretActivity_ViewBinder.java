/*
 * Butter Knife entry point that binds a UserSecretActivity by creating its view binding from the
 * finder and source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserSecretActivity_ViewBinder implements ViewBinder<UserSecretActivity> {
  @Override
  public Unbinder bind(Finder finder, UserSecretActivity target, Object source) {
    return new UserSecretActivity_ViewBinding<>(target, finder, source);
  }
}
