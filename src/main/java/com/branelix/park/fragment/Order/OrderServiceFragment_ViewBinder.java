/*
 * Hands ButterKnife binding of an OrderServiceFragment to OrderServiceFragment_ViewBinding with
 * the target, view finder and source.
 */
package com.branelix.park.fragment.Order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderServiceFragment_ViewBinder implements ViewBinder<OrderServiceFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderServiceFragment target, Object source) {
    return new OrderServiceFragment_ViewBinding<>(target, finder, source);
  }
}
