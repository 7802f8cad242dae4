/*
 * Gives ButterKnife the Unbinder for TemplateActivity by constructing TemplateActivity_ViewBinding
 * with the finder and source it receives.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TemplateActivity_ViewBinder implements ViewBinder<TemplateActivity> {
  @Override
  public Unbinder bind(Finder finder, TemplateActivity target, Object source) {
    return new TemplateActivity_ViewBinding<>(target, finder, source);
  }
}
