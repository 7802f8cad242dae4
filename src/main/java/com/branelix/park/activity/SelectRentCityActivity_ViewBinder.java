/*
 * Lets ButterKnife bind SelectRentCityActivity by returning a new
 * SelectRentCityActivity_ViewBinding, built from the given target, finder and source, as its
 * Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectRentCityActivity_ViewBinder implements ViewBinder<SelectRentCityActivity> {
  @Override public Unbinder bind(Finder finder, SelectRentCityActivity target, Object source) {
    return new SelectRentCityActivity_ViewBinding<>(target, finder, source);
  }
}
