/*
 * Creates the view binding object for the web activity from a finder and a view source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonWebActivity_ViewBinder implements ViewBinder<CommonWebActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonWebActivity target, Object source) {
    return new CommonWebActivity_ViewBinding<>(target, finder, source);
  }
}
