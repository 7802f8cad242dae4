/*
 * Assigns ParkingGuidemapActivity's four bound view fields from source, and clears them again on
 * unbind. findRequiredViewAsType fails if an id is absent from source or its view has another
 * type. unbind nulls each field and then target, so the activity holds no view references
 * afterwards.
 */
package com.branelix.park.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class ParkingGuidemapActivity_ViewBinding<T extends ParkingGuidemapActivity> implements Unbinder {
  protected T target;

  public ParkingGuidemapActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.vImage = finder.findRequiredViewAsType(source, R.id.vImage, "field 'vImage'", ImageView.class);
    target.vTitle = finder.findRequiredViewAsType(source, R.id.vTitle, "field 'vTitle'", TextView.class);
    target.vContent = finder.findRequiredViewAsType(source, R.id.vContent, "field 'vContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.vImage = null;
    target.vTitle = null;
    target.vContent = null;

    this.target = null;
  }
}
