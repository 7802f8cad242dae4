/*
 * Connects CarManagerListActivity's title bar, list and add-button fields to the views with
 * matching ids in source, and clears them again. The constructor fills all three fields at once.
 * unbind nulls them and drops target, so it can succeed only once.
 */
package com.branelix.park.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class CarManagerListActivity_ViewBinding<T extends CarManagerListActivity> implements Unbinder {
  protected T target;

  public CarManagerListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.vAddCar = finder.findRequiredViewAsType(source, R.id.vAddCar, "field 'vAddCar'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of the first unbind, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mRecyclerView = null;
    target.vAddCar = null;

    this.target = null;
  }
}
