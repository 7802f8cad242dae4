/*
 * Creates the view binding that assigns the question screen's title bar, refresh layout and list
 * fields from a view source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonProblemActivity_ViewBinder implements ViewBinder<CommonProblemActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonProblemActivity target, Object source) {
    return new CommonProblemActivity_ViewBinding<>(target, finder, source);
  }
}
