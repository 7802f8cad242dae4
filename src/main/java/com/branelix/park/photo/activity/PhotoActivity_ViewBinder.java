/*
 * Butter Knife's entry point for PhotoActivity: bind returns a PhotoActivity_ViewBinding built for
 * the target, finder and source.
 */
package com.branelix.park.photo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings({ "unchecked", "UnusedParameter" })
public final class PhotoActivity_ViewBinder implements ViewBinder<PhotoActivity> {
  @Override public Unbinder bind(Finder finder, PhotoActivity target, Object source) {
    return new PhotoActivity_ViewBinding<>(target, finder, source);
  }
}
