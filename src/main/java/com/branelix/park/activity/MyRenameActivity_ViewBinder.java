/*
 * Lets ButterKnife bind a MyRenameActivity by creating the view binding that fills its title bar
 * and edit-text fields.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRenameActivity_ViewBinder implements ViewBinder<MyRenameActivity> {
  @Override
  public Unbinder bind(Finder finder, MyRenameActivity target, Object source) {
    return new MyRenameActivity_ViewBinding<>(target, finder, source);
  }
}
