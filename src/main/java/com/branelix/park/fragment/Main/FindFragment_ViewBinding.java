/*
 * Connects each annotated view field of a FindFragment to the view with the matching id in a
 * source, and clears those fields again. The constructor looks up twenty views through
 * Finder.findRequiredViewAsType, passing each field's description for the error it raises. unbind
 * then sets the same twenty fields to null and drops the target.
 */
package com.branelix.park.fragment.Main;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

/**
 * The target is held only between construction and unbind.
 */
public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  /**
   * The lookups run in this order. The first id that is missing, or has a different view type,
   * fails the whole bind, and fields after it stay unset.
   */
  public FindFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mapView = finder.findRequiredViewAsType(source, R.id.find_map, "field 'mapView'", TextureMapView.class);
    target.helpBuyLayout = finder.findRequiredViewAsType(source, R.id.help_buy_layout, "field 'helpBuyLayout'", LinearLayout.class);
    target.startAddress = finder.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", TextView.class);
    target.fromAlways = finder.findRequiredViewAsType(source, R.id.from_always, "field 'fromAlways'", TextView.class);
    target.fromWhere = finder.findRequiredViewAsType(source, R.id.from_where, "field 'fromWhere'", LinearLayout.class);
    target.endAddress = finder.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
    target.toAlways = finder.findRequiredViewAsType(source, R.id.to_always, "field 'toAlways'", TextView.class);
    target.goWhere = finder.findRequiredViewAsType(source, R.id.go_where, "field 'goWhere'", LinearLayout.class);
    target.helpSendLayout = finder.findRequiredViewAsType(source, R.id.help_send_layout, "field 'helpSendLayout'", LinearLayout.class);
    target.findText1 = finder.findRequiredViewAsType(source, R.id.find_text1, "field 'findText1'", TextView.class);
    target.findText2 = finder.findRequiredViewAsType(source, R.id.find_text2, "field 'findText2'", TextView.class);
    target.findText3 = finder.findRequiredViewAsType(source, R.id.find_text3, "field 'findText3'", TextView.class);
    target.findEdit = finder.findRequiredViewAsType(source, R.id.find_edit, "field 'findEdit'", EditText.class);
    target.findType1 = finder.findRequiredViewAsType(source, R.id.find_type1, "field 'findType1'", TextView.class);
    target.findType2 = finder.findRequiredViewAsType(source, R.id.find_type2, "field 'findType2'", TextView.class);
    target.findType3 = finder.findRequiredViewAsType(source, R.id.find_type3, "field 'findType3'", TextView.class);
    target.findType4 = finder.findRequiredViewAsType(source, R.id.find_type4, "field 'findType4'", TextView.class);
    target.personalCenter = finder.findRequiredViewAsType(source, R.id.personal_center, "field 'personalCenter'", RelativeLayout.class);
    target.orderCenter = finder.findRequiredViewAsType(source, R.id.order_center, "field 'orderCenter'", RelativeLayout.class);
  }

  /**
   * Each field assigned in the constructor is cleared here, so a field added there must also be
   * nulled here.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already gone and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mapView = null;
    target.helpBuyLayout = null;
    target.startAddress = null;
    target.fromAlways = null;
    target.fromWhere = null;
    target.endAddress = null;
    target.toAlways = null;
    target.goWhere = null;
    target.helpSendLayout = null;
    target.findText1 = null;
    target.findText2 = null;
    target.findText3 = null;
    target.findEdit = null;
    target.findType1 = null;
    target.findType2 = null;
    target.findType3 = null;
    target.findType4 = null;
    target.personalCenter = null;
    target.orderCenter = null;

    // Clearing the reference is what makes a repeated call fail at the check above.
    this.target = null;
  }
}
