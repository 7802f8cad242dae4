/*
 * Connects ParkingPointListActivity's seven bound fields to their views: the constructor looks
 * each one up by id and assigns it, and unbind sets the same fields back to null. An instance can
 * be unbound only once.
 */
package com.branelix.park.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class ParkingPointListActivity_ViewBinding<T extends ParkingPointListActivity> implements Unbinder {
  protected T target;

  public ParkingPointListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the quoted field name is used in that error.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.textview_screen_tab1 = finder.findRequiredViewAsType(source, R.id.textview_screen_tab1, "field 'textview_screen_tab1'", TextView.class);
    target.textview_screen_tab2 = finder.findRequiredViewAsType(source, R.id.textview_screen_tab2, "field 'textview_screen_tab2'", TextView.class);
    target.textview_screen_tab3 = finder.findRequiredViewAsType(source, R.id.textview_screen_tab3, "field 'textview_screen_tab3'", TextView.class);
    target.textview_screen_tab4 = finder.findRequiredViewAsType(source, R.id.textview_screen_tab4, "field 'textview_screen_tab4'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.textview_screen_tab1 = null;
    target.textview_screen_tab2 = null;
    target.textview_screen_tab3 = null;
    target.textview_screen_tab4 = null;

    // After this the binding no longer refers to the activity.
    this.target = null;
  }
}
