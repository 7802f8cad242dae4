/*
 * Butter Knife entry point that binds a VideoDetailActivity by creating its view binding from the
 * finder and source.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoDetailActivity_ViewBinder implements ViewBinder<VideoDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoDetailActivity target, Object source) {
    return new VideoDetailActivity_ViewBinding<>(target, finder, source);
  }
}
