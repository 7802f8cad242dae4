/*
 * Looks up each view of MapActivity by resource id in the given source and assigns it to the
 * matching activity field, and clears those fields again on unbind. The constructor does every
 * lookup at once, so each listed id must exist in the layout with the stated type, or
 * findRequiredViewAsType throws with the field named in its message. unbind may be called only
 * once: it nulls the fields and the stored target.
 */
package com.branelix.park.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.didi.DidiLayout;
import com.branelix.park.widget.didi.ScrollLayout;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings have already been cleared.
   */
  protected T target;

  public MapActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.distance = finder.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.search = finder.findRequiredViewAsType(source, R.id.search, "field 'search'", Button.class);
    target.driverMoney = finder.findRequiredViewAsType(source, R.id.driver_money, "field 'driverMoney'", TextView.class);
    target.callDriver = finder.findRequiredViewAsType(source, R.id.call_driver, "field 'callDriver'", Button.class);
    target.drivingLayout = finder.findRequiredViewAsType(source, R.id.driving_layout, "field 'drivingLayout'", LinearLayout.class);
    target.taxiLayout = finder.findRequiredViewAsType(source, R.id.taxi_layout, "field 'taxiLayout'", LinearLayout.class);
    target.recycleView = finder.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollLayout.class);
    target.slidingLayout = finder.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", DidiLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mapView = null;
    target.money = null;
    target.distance = null;
    target.search = null;
    target.driverMoney = null;
    target.callDriver = null;
    target.drivingLayout = null;
    target.taxiLayout = null;
    target.recycleView = null;
    target.scrollView = null;
    target.slidingLayout = null;

    this.target = null;
  }
}
