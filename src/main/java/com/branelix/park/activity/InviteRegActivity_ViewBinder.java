/*
 * Creates the view binding for an InviteRegActivity by passing ButterKnife's Finder and view
 * source to InviteRegActivity_ViewBinding.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteRegActivity_ViewBinder implements ViewBinder<InviteRegActivity> {
  @Override public Unbinder bind(Finder finder, InviteRegActivity target, Object source) {
    return new InviteRegActivity_ViewBinding<>(target, finder, source);
  }
}
