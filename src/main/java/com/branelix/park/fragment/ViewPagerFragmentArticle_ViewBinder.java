/*
 * Builds a ViewPagerFragmentArticle_ViewBinding from the target, finder and source and returns it
 * as the Unbinder.
 */
package com.branelix.park.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ViewPagerFragmentArticle_ViewBinder implements ViewBinder<ViewPagerFragmentArticle> {
  @Override public Unbinder bind(Finder finder, ViewPagerFragmentArticle target, Object source) {
    return new ViewPagerFragmentArticle_ViewBinding<>(target, finder, source);
  }
}
