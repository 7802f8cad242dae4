/*
 * Builds a ViewPagerFragmentCar_ViewBinding from the target, finder and source and returns it as
 * the Unbinder.
 */
package com.branelix.park.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ViewPagerFragmentCar_ViewBinder implements ViewBinder<ViewPagerFragmentCar> {
  @Override public Unbinder bind(Finder finder, ViewPagerFragmentCar target, Object source) {
    return new ViewPagerFragmentCar_ViewBinding<>(target, finder, source);
  }
}
