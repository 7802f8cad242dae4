/*
 * Connects the views of a TaxiFragment layout, including its title bar, map, banner, lists and
 * link rows, to the fragment's fields. The constructor fills each field with a required lookup by
 * id, and unbind() later clears every one of them. A binding is released once; a second unbind()
 * throws.
 */
package com.branelix.park.fragment.Main;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.NoScrollListView;

public class TaxiFragment_ViewBinding<T extends TaxiFragment> implements Unbinder {
  /**
   * Set to null at the end of unbind(), which arms the guard against releasing the binding twice.
   */
  protected T target;

  /**
   * Any id missing from the layout, or any view whose class does not match the requested type,
   * makes the required lookups fail here with an exception.
   */
  public TaxiFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
    target.nearPark = finder.findRequiredViewAsType(source, R.id.near_park, "field 'nearPark'", TextView.class);
    // The plain findRequiredView lookups, like this one and vMapFront, store the view without
    // casting it to a particular class.
    target.linear_invite_parking = finder.findRequiredView(source, R.id.linear_invite_parking, "field 'linear_invite_parking'");
    target.linear_vehicleOwnerShareParking = finder.findRequiredView(source, R.id.linear_vehicleOwnerShareParking, "field 'linear_vehicleOwnerShareParking'");
    target.vParkShare = finder.findRequiredViewAsType(source, R.id.vParkShare, "field 'vParkShare'", LinearLayout.class);
    target.low_ad = finder.findRequiredViewAsType(source, R.id.low_ad, "field 'low_ad'", ImageView.class);
    target.vRecyclerView = finder.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
    target.vMapFront = finder.findRequiredView(source, R.id.vMapFront, "field 'vMapFront'");
    target.tv_seeMore = finder.findRequiredViewAsType(source, R.id.tv_seeMore, "field 'tv_seeMore'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached when unbind() is called again after this.target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mapView = null;
    target.banner = null;
    target.listView = null;
    target.nearPark = null;
    target.linear_invite_parking = null;
    target.linear_vehicleOwnerShareParking = null;
    target.vParkShare = null;
    target.low_ad = null;
    target.vRecyclerView = null;
    target.vMapFront = null;
    target.tv_seeMore = null;

    // Cleared only after every field above has been released.
    this.target = null;
  }
}
