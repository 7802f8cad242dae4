/*
 * Builds a LockApplyBookActivity_ViewBinding for the given activity, and that binding is returned
 * as the Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 自动生成的butterknife ViewBinder
 */
public final class LockApplyBookActivity_ViewBinder implements ViewBinder<LockApplyBookActivity> {
  @Override
  public Unbinder bind(final Finder finder, final LockApplyBookActivity target, Object source) {
    return new LockApplyBookActivity_ViewBinding<>(target, finder, source);
  }
}
