/*
 * Returns a new ImageGridActivity_ViewBinding for the activity; that object's constructor does all
 * the view lookups and click wiring.
 */
package com.branelix.park.photo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class ImageGridActivity_ViewBinder implements ViewBinder<ImageGridActivity> {

  @Override
  public Unbinder bind(Finder finder, ImageGridActivity target, Object source) {
    return new ImageGridActivity_ViewBinding(target, finder, source);
  }
}
