/*
 * Lets ButterKnife bind ServiceRulesDetailsActivity by returning a new
 * ServiceRulesDetailsActivity_ViewBinding, built from the given target, finder and source, as its
 * Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceRulesDetailsActivity_ViewBinder implements ViewBinder<ServiceRulesDetailsActivity> {
  @Override public Unbinder bind(Finder finder, ServiceRulesDetailsActivity target, Object source) {
    return new ServiceRulesDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
