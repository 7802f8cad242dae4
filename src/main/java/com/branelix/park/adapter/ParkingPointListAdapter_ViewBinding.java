/*
 * Copies ten views from a source into the adapter's fields, and provides the reverse step that
 * clears them. The constructor runs the lookups. unbind then nulls each field and the stored
 * target, so a second unbind throws.
 */
package com.branelix.park.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;

public class ParkingPointListAdapter_ViewBinding<T extends ParkingPointListAdapter> implements Unbinder {
  protected T target;

  public ParkingPointListAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails and reports the quoted field name if
    // the id is missing or the view is not of the given type.
    target.vImage = finder.findRequiredViewAsType(source, R.id.vImage, "field 'vImage'", ImageView.class);
    target.vTitle = finder.findRequiredViewAsType(source, R.id.vTitle, "field 'vTitle'", TextView.class);
    target.vTime = finder.findRequiredViewAsType(source, R.id.vTime, "field 'vTime'", TextView.class);
    target.vDistance = finder.findRequiredViewAsType(source, R.id.vDistance, "field 'vDistance'", TextView.class);
    target.vPrice = finder.findRequiredViewAsType(source, R.id.vPrice, "field 'vPrice'", TextView.class);
    target.vAddress = finder.findRequiredViewAsType(source, R.id.vAddress, "field 'vAddress'", TextView.class);
    target.vScore = finder.findRequiredViewAsType(source, R.id.vScore, "field 'vScore'", TextView.class);
    target.vCount = finder.findRequiredViewAsType(source, R.id.vCount, "field 'vCount'", TextView.class);
    target.vStatus = finder.findRequiredViewAsType(source, R.id.vStatus, "field 'vStatus'", TextView.class);
    target.vType = finder.findRequiredViewAsType(source, R.id.vType, "field 'vType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check turns a second call into an
    // IllegalStateException instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vImage = null;
    target.vTitle = null;
    target.vTime = null;
    target.vDistance = null;
    target.vPrice = null;
    target.vAddress = null;
    target.vScore = null;
    target.vCount = null;
    target.vStatus = null;
    target.vType = null;

    this.target = null;
  }
}
