/*
 * Creates a DeveloperFragment_ViewBinding for the target and returns it as the Unbinder that
 * releases those views.
 */
package com.branelix.park.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeveloperFragment_ViewBinder implements ViewBinder<DeveloperFragment> {
  @Override public Unbinder bind(Finder finder, DeveloperFragment target, Object source) {
    return new DeveloperFragment_ViewBinding<>(target, finder, source);
  }
}
