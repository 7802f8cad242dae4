/*
 * ButterKnife calls this factory to build the activity's binding, passing along the finder and the
 * view source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChezhuOrderDetailsActivity_ViewBinder implements ViewBinder<ChezhuOrderDetailsActivity> {
  @Override public Unbinder bind(Finder finder, ChezhuOrderDetailsActivity target, Object source) {
    return new ChezhuOrderDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
