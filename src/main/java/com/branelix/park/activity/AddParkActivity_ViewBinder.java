/*
 * Creates the AddParkActivity_ViewBinding that binds the activity's views and later unbinds them.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddParkActivity_ViewBinder implements ViewBinder<AddParkActivity> {
  @Override
  public Unbinder bind(Finder finder, AddParkActivity target, Object source) {
    return new AddParkActivity_ViewBinding<>(target, finder, source);
  }
}
