/*
 * Hands ButterKnife binding of an OrderGoodsFragment to OrderGoodsFragment_ViewBinding, passing
 * the target, view finder and source.
 */
package com.branelix.park.fragment.Order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderGoodsFragment_ViewBinder implements ViewBinder<OrderGoodsFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderGoodsFragment target, Object source) {
    return new OrderGoodsFragment_ViewBinding<>(target, finder, source);
  }
}
