/*
 * Lets ButterKnife bind an AddCarActivity by creating its AddCarActivity_ViewBinding for the given
 * finder and source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCarActivity_ViewBinder implements ViewBinder<AddCarActivity> {
  @Override
  public Unbinder bind(Finder finder, AddCarActivity target, Object source) {
    return new AddCarActivity_ViewBinding<>(target, finder, source);
  }
}
