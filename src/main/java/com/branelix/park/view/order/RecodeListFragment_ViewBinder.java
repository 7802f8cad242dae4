/*
 * Butter Knife binder for RecodeListFragment that wraps a fragment in a new
 * RecodeListFragment_ViewBinding and returns it as the Unbinder used to release the views.
 */
package com.branelix.park.view.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecodeListFragment_ViewBinder implements ViewBinder<RecodeListFragment> {
  @Override
  public Unbinder bind(Finder finder, RecodeListFragment target, Object source) {
    return new RecodeListFragment_ViewBinding<>(target, finder, source);
  }
}
