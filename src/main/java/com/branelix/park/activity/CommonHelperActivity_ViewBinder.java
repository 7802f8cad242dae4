/*
 * Creates the view binding that fills the activity's title bar, refresh layout and list fields
 * from a view source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonHelperActivity_ViewBinder implements ViewBinder<CommonHelperActivity> {
  @Override public Unbinder bind(Finder finder, CommonHelperActivity target, Object source) {
    return new CommonHelperActivity_ViewBinding<>(target, finder, source);
  }
}
