/*
 * Creates the InviteParkingActivity binding for a target and its view source, and returns it as
 * the Unbinder that later clears those fields.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteParkingActivity_ViewBinder implements ViewBinder<InviteParkingActivity> {
  @Override
  public Unbinder bind(Finder finder, InviteParkingActivity target, Object source) {
    return new InviteParkingActivity_ViewBinding<>(target, finder, source);
  }
}
