/*
 * Creates a TaxiFragment_ViewBinding that connects a TaxiFragment's views, and returns it as the
 * handle for unbinding.
 */
package com.branelix.park.fragment.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaxiFragment_ViewBinder implements ViewBinder<TaxiFragment> {
  @Override public Unbinder bind(Finder finder, TaxiFragment target, Object source) {
    return new TaxiFragment_ViewBinding<>(target, finder, source);
  }
}
