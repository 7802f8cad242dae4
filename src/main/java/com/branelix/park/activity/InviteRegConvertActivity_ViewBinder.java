/*
 * Creates the view binding for an InviteRegConvertActivity by passing ButterKnife's Finder and
 * view source to InviteRegConvertActivity_ViewBinding.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteRegConvertActivity_ViewBinder implements ViewBinder<InviteRegConvertActivity> {
  @Override public Unbinder bind(Finder finder, InviteRegConvertActivity target, Object source) {
    return new InviteRegConvertActivity_ViewBinding<>(target, finder, source);
  }
}
