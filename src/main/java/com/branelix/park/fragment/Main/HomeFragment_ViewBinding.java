/*
 * Fills each @BindView field of HomeFragment from the source view when constructed, and sets the
 * same fields back to null in unbind. Each binding instance keeps its fragment only until unbind
 * is called. After that, the fragment's view references no longer hold on to the view tree.
 */
package com.branelix.park.fragment.Main;

import android.support.constraint.ConstraintLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.branelix.park.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Every field is looked up as required, so a layout without one of these ids, or with a
   * different view type under it, makes binding fail instead of leaving that field null.
   */
  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The text names the field, so a lookup failure can report which field it was for.
    target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.layoutAddress = finder.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    target.endAddress = finder.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
    target.goWhere = finder.findRequiredViewAsType(source, R.id.go_where, "field 'goWhere'", LinearLayout.class);
    target.vSearchView = finder.findRequiredViewAsType(source, R.id.vSearchView, "field 'vSearchView'", EditText.class);
    target.vImage = finder.findRequiredViewAsType(source, R.id.vImage, "field 'vImage'", ImageView.class);
    target.vParkTitle = finder.findRequiredViewAsType(source, R.id.vParkTitle, "field 'vParkTitle'", TextView.class);
    target.vParkInfo = finder.findRequiredViewAsType(source, R.id.vParkInfo, "field 'vParkInfo'", ConstraintLayout.class);
    target.vBottomLayout = finder.findRequiredViewAsType(source, R.id.vBottomLayout, "field 'vBottomLayout'", LinearLayout.class);
    target.vGo = finder.findRequiredViewAsType(source, R.id.vGo, "field 'vGo'", ImageView.class);
    target.vAddress = finder.findRequiredViewAsType(source, R.id.vAddress, "field 'vAddress'", TextView.class);
    target.vPrice = finder.findRequiredViewAsType(source, R.id.vPrice, "field 'vPrice'", TextView.class);
    target.vDistance = finder.findRequiredViewAsType(source, R.id.vDistance, "field 'vDistance'", TextView.class);
    target.vCompress = finder.findRequiredViewAsType(source, R.id.vCompress, "field 'vCompress'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call on the same binding throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Sets each bound field back to null; the fragment's null check on mapView in onHiddenChanged
    // and onDestroy covers access after this.
    target.mapView = null;
    target.layoutAddress = null;
    target.endAddress = null;
    target.goWhere = null;
    target.vSearchView = null;
    target.vImage = null;
    target.vParkTitle = null;
    target.vParkInfo = null;
    target.vBottomLayout = null;
    target.vGo = null;
    target.vAddress = null;
    target.vPrice = null;
    target.vDistance = null;
    target.vCompress = null;

    // Drops the fragment reference last, which also marks this binding as already cleared.
    this.target = null;
  }
}
