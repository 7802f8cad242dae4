/*
 * Gives ButterKnife the Unbinder for ThirdLoginActivity by constructing
 * ThirdLoginActivity_ViewBinding with the finder and source it receives.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThirdLoginActivity_ViewBinder implements ViewBinder<ThirdLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, ThirdLoginActivity target, Object source) {
    return new ThirdLoginActivity_ViewBinding<>(target, finder, source);
  }
}
