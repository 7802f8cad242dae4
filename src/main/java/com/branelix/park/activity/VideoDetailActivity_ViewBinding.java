/*
 * Butter Knife binding that assigns VideoDetailActivity's video player field from the required
 * view id and clears it on unbind; a second unbind throws IllegalStateException.
 */
package com.branelix.park.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.boredream.bdvideoplayer.BDVideoView;
import com.branelix.park.R;

public class VideoDetailActivity_ViewBinding<T extends VideoDetailActivity> implements Unbinder {
  protected T target;

  public VideoDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.videoView = finder.findRequiredViewAsType(source, R.id.vv, "field 'videoView'", BDVideoView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    target.videoView = null;

    this.target = null;
  }
}
