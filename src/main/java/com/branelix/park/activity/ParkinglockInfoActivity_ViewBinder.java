/*
 * Lets ButterKnife bind a ParkinglockInfoActivity by returning a
 * ParkinglockInfoActivity_ViewBinding built over the given source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParkinglockInfoActivity_ViewBinder implements ViewBinder<ParkinglockInfoActivity> {
  @Override public Unbinder bind(Finder finder, ParkinglockInfoActivity target, Object source) {
    return new ParkinglockInfoActivity_ViewBinding<>(target, finder, source);
  }
}
