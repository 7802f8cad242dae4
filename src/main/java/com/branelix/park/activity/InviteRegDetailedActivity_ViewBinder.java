/*
 * Builds the activity's ButterKnife view binding by handing the target and view source to the
 * binding class.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteRegDetailedActivity_ViewBinder implements ViewBinder<InviteRegDetailedActivity> {
  @Override
  public Unbinder bind(Finder finder, InviteRegDetailedActivity target, Object source) {
    return new InviteRegDetailedActivity_ViewBinding<>(target, finder, source);
  }
}
