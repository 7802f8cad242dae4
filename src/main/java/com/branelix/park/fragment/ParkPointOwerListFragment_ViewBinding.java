/*
 * Assigns a fragment's single RecyclerView field from the view with id vRecyclerView and nulls it
 * on unbind. The field must be non-private to be set from here.
 */
package com.branelix.park.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;

public class ParkPointOwerListFragment_ViewBinding<T extends ParkPointOwerListFragment> implements Unbinder {
  protected T target;

  public ParkPointOwerListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws when the view is absent or not a RecyclerView.
    target.vRecyclerView = finder.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; target is null afterwards, so later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vRecyclerView = null;

    this.target = null;
  }
}
