/*
 * Gives ButterKnife a factory for SelectCityActivity that creates a SelectCityActivity_ViewBinding
 * for the given target and view source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCityActivity_ViewBinder implements ViewBinder<SelectCityActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectCityActivity target, Object source) {
    return new SelectCityActivity_ViewBinding<>(target, finder, source);
  }
}
