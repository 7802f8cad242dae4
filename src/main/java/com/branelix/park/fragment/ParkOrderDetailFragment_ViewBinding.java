/*
 * Connects the order detail fragment's seventeen view fields to its layout. The constructor finds
 * each view by id in the source and assigns it to the matching field. unbind sets every one of
 * those fields back to null and then forgets the target. A fragment should unbind once per bind: a
 * second unbind finds no target and throws.
 */
package com.branelix.park.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;

public class ParkOrderDetailFragment_ViewBinding<T extends ParkOrderDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the target only so that unbind can reach the same fields later. Nothing else reads it.
   */
  public ParkOrderDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and checked against its type. A missing id or a view of another
    // class fails during construction, and the quoted field name is used in that failure message.
    target.textviewSecondTitle = finder.findRequiredViewAsType(source, R.id.textview_secondTitle, "field 'textviewSecondTitle'", TextView.class);
    target.vCarPosition = finder.findRequiredViewAsType(source, R.id.vCarPosition, "field 'vCarPosition'", TextView.class);
    target.imageToptab = finder.findRequiredViewAsType(source, R.id.image_toptab, "field 'imageToptab'", ImageView.class);
    target.linearCheweiGuideMap = finder.findRequiredViewAsType(source, R.id.linear_cheweiGuideMap, "field 'linearCheweiGuideMap'", LinearLayout.class);
    target.vCanUseTime = finder.findRequiredViewAsType(source, R.id.vCanUseTime, "field 'vCanUseTime'", TextView.class);
    target.vPositionUse = finder.findRequiredViewAsType(source, R.id.vPositionUse, "field 'vPositionUse'", TextView.class);
    target.vPhone = finder.findRequiredViewAsType(source, R.id.vPhone, "field 'vPhone'", TextView.class);
    target.vPrice = finder.findRequiredViewAsType(source, R.id.vPrice, "field 'vPrice'", TextView.class);
    target.linearTel = finder.findRequiredViewAsType(source, R.id.linear_tel, "field 'linearTel'", LinearLayout.class);
    target.vSubTime = finder.findRequiredViewAsType(source, R.id.vSubTime, "field 'vSubTime'", TextView.class);
    target.vStartTime = finder.findRequiredViewAsType(source, R.id.vStartTime, "field 'vStartTime'", TextView.class);
    target.vEndTime = finder.findRequiredViewAsType(source, R.id.vEndTime, "field 'vEndTime'", TextView.class);
    target.vAmount = finder.findRequiredViewAsType(source, R.id.vAmount, "field 'vAmount'", TextView.class);
    target.textviewExtendParking = finder.findRequiredViewAsType(source, R.id.textview_extendParking, "field 'textviewExtendParking'", TextView.class);
    target.linearPayMoney = finder.findRequiredViewAsType(source, R.id.linear_payMoney, "field 'linearPayMoney'", LinearLayout.class);
    target.vCarCard = finder.findRequiredViewAsType(source, R.id.vCarCard, "field 'vCarCard'", TextView.class);
    target.vOrderNumber = finder.findRequiredViewAsType(source, R.id.vOrderNumber, "field 'vOrderNumber'", TextView.class);
  }

  /**
   * Sets the fields to null in the same order they were assigned, so the fragment no longer holds
   * the layout's views.
   */
  @Override public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound, so a repeat call becomes an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textviewSecondTitle = null;
    target.vCarPosition = null;
    target.imageToptab = null;
    target.linearCheweiGuideMap = null;
    target.vCanUseTime = null;
    target.vPositionUse = null;
    target.vPhone = null;
    target.vPrice = null;
    target.linearTel = null;
    target.vSubTime = null;
    target.vStartTime = null;
    target.vEndTime = null;
    target.vAmount = null;
    target.textviewExtendParking = null;
    target.linearPayMoney = null;
    target.vCarCard = null;
    target.vOrderNumber = null;

    // Dropping the target is what makes a later unbind throw instead of clearing the fields a
    // second time.
    this.target = null;
  }
}
