/*
 * Creates the InviteListActivity binding for a target and view source, and returns it as the
 * Unbinder that later clears it.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteListActivity_ViewBinder implements ViewBinder<InviteListActivity> {
  @Override
  public Unbinder bind(Finder finder, InviteListActivity target, Object source) {
    return new InviteListActivity_ViewBinding<>(target, finder, source);
  }
}
