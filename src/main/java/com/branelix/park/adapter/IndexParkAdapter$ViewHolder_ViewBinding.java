/*
 * Fills and clears the view fields of an IndexParkAdapter.ViewHolder. The constructor looks up
 * each view by id in the source, and unbind nulls those fields and the stored target.
 */
package com.branelix.park.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.button.ToggleButton;

public class IndexParkAdapter$ViewHolder_ViewBinding<T extends IndexParkAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public IndexParkAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view is of another type.
    target.parkName = finder.findRequiredViewAsType(source, R.id.park_name, "field 'parkName'", TextView.class);
    target.parkPos = finder.findRequiredViewAsType(source, R.id.park_pos, "field 'parkPos'", TextView.class);
    target.toggle = finder.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parkName = null;
    target.parkPos = null;
    target.toggle = null;

    this.target = null;
  }
}
