/*
 * Handles a bind request for a MyCollectActivity by creating a MyCollectActivity_ViewBinding,
 * whose constructor does the view lookups and which is returned for the later unbind.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectActivity_ViewBinder implements ViewBinder<MyCollectActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCollectActivity target, Object source) {
    return new MyCollectActivity_ViewBinding<>(target, finder, source);
  }
}
