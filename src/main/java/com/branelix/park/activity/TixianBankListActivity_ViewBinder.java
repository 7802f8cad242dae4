/*
 * Butter Knife entry point that binds a TixianBankListActivity by creating its view binding from
 * the finder and source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TixianBankListActivity_ViewBinder implements ViewBinder<TixianBankListActivity> {
  @Override
  public Unbinder bind(Finder finder, TixianBankListActivity target, Object source) {
    return new TixianBankListActivity_ViewBinding<>(target, finder, source);
  }
}
