/*
 * Looks up the collection screen's views by layout id, assigns them to the fields of a
 * MyCollectActivity, and clears them again on unbind. The constructor assigns eight fields. unbind
 * nulls those same eight and then target, so calling it a second time throws.
 */
package com.branelix.park.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class MyCollectActivity_ViewBinding<T extends MyCollectActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if source has no view with that id, or if the view is not of the named
   * type; the field description goes into that message.
   */
  public MyCollectActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.allText = finder.findRequiredViewAsType(source, R.id.all_text, "field 'allText'", TextView.class);
    target.allSelect = finder.findRequiredViewAsType(source, R.id.all_select, "field 'allSelect'", LinearLayout.class);
    target.cancelCollect = finder.findRequiredViewAsType(source, R.id.cancel_collect, "field 'cancelCollect'", LinearLayout.class);
    target.layoutBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutHelper = finder.findRequiredViewAsType(source, R.id.layout_helper, "field 'layoutHelper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run on this binding.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.allText = null;
    target.allSelect = null;
    target.cancelCollect = null;
    target.layoutBottom = null;
    target.layoutHelper = null;

    this.target = null;
  }
}
