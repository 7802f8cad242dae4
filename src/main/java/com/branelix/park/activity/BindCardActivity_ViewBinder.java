/*
 * Factory ButterKnife uses for BindCardActivity: bind returns a new BindCardActivity_ViewBinding,
 * which assigns the activity's view fields from source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindCardActivity_ViewBinder implements ViewBinder<BindCardActivity> {
  @Override
  public Unbinder bind(Finder finder, BindCardActivity target, Object source) {
    return new BindCardActivity_ViewBinding<>(target, finder, source);
  }
}
