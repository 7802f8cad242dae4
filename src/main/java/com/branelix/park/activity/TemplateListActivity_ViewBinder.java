/*
 * Gives ButterKnife the Unbinder for TemplateListActivity by constructing
 * TemplateListActivity_ViewBinding over the passed finder and source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TemplateListActivity_ViewBinder implements ViewBinder<TemplateListActivity> {
  @Override
  public Unbinder bind(Finder finder, TemplateListActivity target, Object source) {
    return new TemplateListActivity_ViewBinding<>(target, finder, source);
  }
}
