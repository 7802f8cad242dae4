/*
 * Creates a ParkOrderDetailFragment_ViewBinding for the target and returns it as the Unbinder that
 * later clears those fields.
 */
package com.branelix.park.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParkOrderDetailFragment_ViewBinder implements ViewBinder<ParkOrderDetailFragment> {
  @Override public Unbinder bind(Finder finder, ParkOrderDetailFragment target, Object source) {
    return new ParkOrderDetailFragment_ViewBinding<>(target, finder, source);
  }
}
