/*
 * Binds the invite-parking screen's views into fields of the given activity and later releases
 * them. The constructor looks up each id in the supplied source through the Finder and stores the
 * result on the target; unbind clears those same fields. Construction must come first, and unbind
 * may run only once per instance.
 */
package com.branelix.park.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

/**
 * The type parameter lets the same binding serve the activity or any subclass of it.
 */
public class InviteParkingActivity_ViewBinding<T extends InviteParkingActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a layout lacking one of these ids fails here, and the quoted field
   * name appears in that error instead of the field being left null.
   */
  public InviteParkingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textview_righttop_tab = finder.findRequiredViewAsType(source, R.id.textview_righttop_tab, "field 'textview_righttop_tab'", TextView.class);
    target.textview_get_code = finder.findRequiredViewAsType(source, R.id.textview_get_code, "field 'textview_get_code'", TextView.class);
    // These two cards are fetched as plain views with no type cast, so any widget type is accepted
    // for them.
    target.linear_getcode_card = finder.findRequiredView(source, R.id.linear_getcode_card, "field 'linear_getcode_card'");
    target.linear_copycode_card = finder.findRequiredView(source, R.id.linear_copycode_card, "field 'linear_copycode_card'");
    // The three input fields are bound as TextView, so only TextView behaviour is available
    // through these fields even where the widget is an editable subclass.
    target.edittext_car_number = finder.findRequiredViewAsType(source, R.id.edittext_car_number, "field 'edittext_car_number'", TextView.class);
    target.edittext_vehicleOwnerRealname = finder.findRequiredViewAsType(source, R.id.edittext_vehicleOwnerRealname, "field 'edittext_vehicleOwnerRealname'", TextView.class);
    target.edittext_vehicleOwnerTel = finder.findRequiredViewAsType(source, R.id.edittext_vehicleOwnerTel, "field 'edittext_vehicleOwnerTel'", TextView.class);
    target.textview_copycode = finder.findRequiredViewAsType(source, R.id.textview_copycode, "field 'textview_copycode'", TextView.class);
    target.textview_code = finder.findRequiredViewAsType(source, R.id.textview_code, "field 'textview_code'", TextView.class);
    target.edittextSelectAddress = finder.findRequiredViewAsType(source, R.id.edittext_select_address, "field 'edittextSelectAddress'", TextView.class);
    target.vCarCard = finder.findRequiredViewAsType(source, R.id.vCarCard, "field 'vCarCard'", TextView.class);
    target.vCarOwner = finder.findRequiredViewAsType(source, R.id.vCarOwner, "field 'vCarOwner'", TextView.class);
    target.vCarOwnerPhone = finder.findRequiredViewAsType(source, R.id.vCarOwnerPhone, "field 'vCarOwnerPhone'", TextView.class);
    target.vReGetCode = finder.findRequiredViewAsType(source, R.id.vReGetCode, "field 'vReGetCode'", TextView.class);
  }

  /**
   * Releases the view references so the activity no longer holds the layout after it is torn down.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textview_righttop_tab = null;
    target.textview_get_code = null;
    target.linear_getcode_card = null;
    target.linear_copycode_card = null;
    target.edittext_car_number = null;
    target.edittext_vehicleOwnerRealname = null;
    target.edittext_vehicleOwnerTel = null;
    target.textview_copycode = null;
    target.textview_code = null;
    target.edittextSelectAddress = null;
    target.vCarCard = null;
    target.vCarOwner = null;
    target.vCarOwnerPhone = null;
    target.vReGetCode = null;

    // Clearing the target is what makes a repeated unbind detectable above.
    this.target = null;
  }
}
