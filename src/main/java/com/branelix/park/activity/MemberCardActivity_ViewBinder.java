/*
 * Creates the MemberCardActivity view binding for a target and source, and returns it as the
 * Unbinder that clears it later.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MemberCardActivity_ViewBinder implements ViewBinder<MemberCardActivity> {
  @Override public Unbinder bind(Finder finder, MemberCardActivity target, Object source) {
    return new MemberCardActivity_ViewBinding<>(target, finder, source);
  }
}
