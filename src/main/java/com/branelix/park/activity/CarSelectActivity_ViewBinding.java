/*
 * Connects the views of a car selection layout to the matching fields of a CarSelectActivity and
 * later disconnects them. The constructor looks each view up by id through the Finder and assigns
 * it to the target's field, so it must run after the layout exists. unbind nulls each of those
 * fields and then the stored target, so a binding can be cleared only once.
 */
package com.branelix.park.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class CarSelectActivity_ViewBinding<T extends CarSelectActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the same activity; null after unbind, which marks the binding as
   * cleared.
   */
  protected T target;

  public CarSelectActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is only used to describe the failure when the id is missing from the
    // layout or the view is not an EaseTitleBar.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.tabLayout1 = finder.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout1'", LinearLayout.class);
    target.tabLayout2 = finder.findRequiredViewAsType(source, R.id.tab_layout2, "field 'tabLayout2'", LinearLayout.class);
    target.tabLayout3 = finder.findRequiredViewAsType(source, R.id.tab_layout3, "field 'tabLayout3'", LinearLayout.class);
    target.tabLayout4 = finder.findRequiredViewAsType(source, R.id.tab_layout4, "field 'tabLayout4'", LinearLayout.class);
    target.tabLayout5 = finder.findRequiredViewAsType(source, R.id.tab_layout5, "field 'tabLayout5'", LinearLayout.class);
    // The ids here are RecyclerView and SwipeRefreshLayout, which are also the view class names;
    // the fields are named mRecyclerView and mSwipeRefreshLayout.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tabText = finder.findRequiredViewAsType(source, R.id.tab_text, "field 'tabText'", TextView.class);
    target.tabImage = finder.findRequiredViewAsType(source, R.id.tab_image, "field 'tabImage'", ImageView.class);
    target.layoutHelper = finder.findRequiredViewAsType(source, R.id.layout_helper, "field 'layoutHelper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.tabLayout1 = null;
    target.tabLayout2 = null;
    target.tabLayout3 = null;
    target.tabLayout4 = null;
    target.tabLayout5 = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tabText = null;
    target.tabImage = null;
    target.layoutHelper = null;

    // Dropping the reference lets the activity be collected and arms the guard above for any later
    // call.
    this.target = null;
  }
}
