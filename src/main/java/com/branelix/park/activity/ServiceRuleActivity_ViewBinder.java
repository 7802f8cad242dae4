/*
 * Lets ButterKnife bind ServiceRuleActivity by returning a new ServiceRuleActivity_ViewBinding,
 * built from the given target, finder and source, as its Unbinder.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceRuleActivity_ViewBinder implements ViewBinder<ServiceRuleActivity> {
  @Override public Unbinder bind(Finder finder, ServiceRuleActivity target, Object source) {
    return new ServiceRuleActivity_ViewBinding<>(target, finder, source);
  }
}
