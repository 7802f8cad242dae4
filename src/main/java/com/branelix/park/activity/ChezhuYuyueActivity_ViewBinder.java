/*
 * Gives Butterknife a ChezhuYuyueActivity_ViewBinding for the target activity and view source,
 * which performs the actual lookups.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChezhuYuyueActivity_ViewBinder implements ViewBinder<ChezhuYuyueActivity> {
  @Override public Unbinder bind(Finder finder, ChezhuYuyueActivity target, Object source) {
    return new ChezhuYuyueActivity_ViewBinding<>(target, finder, source);
  }
}
