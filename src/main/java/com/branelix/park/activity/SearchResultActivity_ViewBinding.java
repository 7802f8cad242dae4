/*
 * Binds SearchResultActivity's annotated view fields. The constructor looks up each id in the
 * source and assigns the view to the target's package-visible field. findRequiredViewAsType fails
 * if a view is missing or has the wrong type, so every id must exist in the layout. unbind()
 * clears the same six fields and drops the target, which allows only one unbind per binding.
 */
package com.branelix.park.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  public SearchResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error raised when this id is not found.
    target.activitySearchEt = finder.findRequiredViewAsType(source, R.id.activity_search_et, "field 'activitySearchEt'", EditText.class);
    target.activitySearchTvCancel = finder.findRequiredViewAsType(source, R.id.activity_search_tv_cancel, "field 'activitySearchTvCancel'", TextView.class);
    target.activitySearchLlTitle = finder.findRequiredViewAsType(source, R.id.activity_search_ll_title, "field 'activitySearchLlTitle'", LinearLayout.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.layoutTabLayout = finder.findRequiredViewAsType(source, R.id.layout_tabLayout, "field 'layoutTabLayout'", LinearLayout.class);
    target.mPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() on the same binding throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.activitySearchEt = null;
    target.activitySearchTvCancel = null;
    target.activitySearchLlTitle = null;
    target.mTabLayout = null;
    target.layoutTabLayout = null;
    target.mPager = null;
    this.target = null;
  }
}
