/*
 * Hands the Finder, activity and source to a new LivenessRecordActivity_ViewBinding, which does
 * the work.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 自动生成的butterknife ViewBinder
 */
public final class LivenessRecordActivity_ViewBinder implements ViewBinder<LivenessRecordActivity> {
  @Override
  public Unbinder bind(final Finder finder, final LivenessRecordActivity target, Object source) {
    // The returned Unbinder is what later clears these bindings.
    return new LivenessRecordActivity_ViewBinding<>(target, finder, source);
  }
}
