/*
 * Gives Butter Knife a new TestPicActivity_ViewBinding on each bind call. The returned Unbinder
 * clears those bindings.
 */
package com.branelix.park.photo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestPicActivity_ViewBinder implements ViewBinder<TestPicActivity> {
  @Override
  public Unbinder bind(Finder finder, TestPicActivity target, Object source) {
    return new TestPicActivity_ViewBinding<>(target, finder, source);
  }
}
