/*
 * Binds SelectCityActivity's annotated view fields. The constructor finds each id in the source
 * and assigns the view to the matching package-visible field on the target. Every lookup is
 * required, so a missing id or a view of another type makes binding fail before onCreate goes on
 * to use the title bar or the lists. unbind() sets the same seven fields back to null and forgets
 * the target, so each binding can be released only once.
 */
package com.branelix.park.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class SelectCityActivity_ViewBinding<T extends SelectCityActivity> implements Unbinder {
  protected T target;

  public SelectCityActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name appears in the error message if this id is missing from the layout.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.selectorCityScroll = finder.findRequiredViewAsType(source, R.id.selector_city_scroll, "field 'selectorCityScroll'", ScrollView.class);
    target.hotRecyclerView = finder.findRequiredViewAsType(source, R.id.select_city_hot_recyclerview, "field 'hotRecyclerView'", RecyclerView.class);
    target.otherRecyclerView = finder.findRequiredViewAsType(source, R.id.select_city_other_recyclerview, "field 'otherRecyclerView'", RecyclerView.class);
    target.selectorCityLocationTv = finder.findRequiredViewAsType(source, R.id.selector_city_location_tv, "field 'selectorCityLocationTv'", TextView.class);
    target.selectorCityHintTv = finder.findRequiredViewAsType(source, R.id.selector_city_hint_tv, "field 'selectorCityHintTv'", TextView.class);
    target.selectorCityLocationLinear = finder.findRequiredViewAsType(source, R.id.selector_city_location_linear, "field 'selectorCityLocationLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBar = null;
    target.selectorCityScroll = null;
    target.hotRecyclerView = null;
    target.otherRecyclerView = null;
    target.selectorCityLocationTv = null;
    target.selectorCityHintTv = null;
    target.selectorCityLocationLinear = null;
    // Dropping the target last keeps the check above valid for any later call.
    this.target = null;
  }
}
