/*
 * Butter Knife's entry point for PhotoDetailsActivity: bind returns a
 * PhotoDetailsActivity_ViewBinding built for the given target, finder and source object.
 */
package com.branelix.park.photo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings({ "unchecked", "UnusedParameter" })
public final class PhotoDetailsActivity_ViewBinder implements ViewBinder<PhotoDetailsActivity> {
  @Override public Unbinder bind(Finder finder, PhotoDetailsActivity target, Object source) {
    return new PhotoDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
