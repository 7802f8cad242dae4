/*
 * Lets ButterKnife bind a MyWalletDetailsActivity by creating the view binding that fills its
 * title bar, refresh layout and list fields.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWalletDetailsActivity_ViewBinder implements ViewBinder<MyWalletDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, MyWalletDetailsActivity target, Object source) {
    return new MyWalletDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
