/*
 * Creates a ParkPointOwerListFragment_ViewBinding for the target and returns it as the Unbinder
 * that releases the bound views.
 */
package com.branelix.park.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParkPointOwerListFragment_ViewBinder implements ViewBinder<ParkPointOwerListFragment> {
  @Override public Unbinder bind(Finder finder, ParkPointOwerListFragment target, Object source) {
    return new ParkPointOwerListFragment_ViewBinding<>(target, finder, source);
  }
}
