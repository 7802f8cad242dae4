/*
 * Binds each annotated view of the activity: the constructor looks up every id in the source and
 * assigns it to the activity's field, and unbind clears all of them. The fields it writes must not
 * be private, since they are set directly from this class in the same package. Views declared as
 * plain View are fetched without a type cast; the others are fetched and cast to their declared
 * type.
 */
package com.branelix.park.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class ChezhuOrderDetailsActivity_ViewBinding<T extends ChezhuOrderDetailsActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each lookup is required. A missing id fails with an error naming the field from the quoted
   * description, so a layout must contain every bound id.
   */
  public ChezhuOrderDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textview_secondTitle = finder.findRequiredViewAsType(source, R.id.textview_secondTitle, "field 'textview_secondTitle'", TextView.class);
    // Bound as a plain View, because the activity declares this field as View.
    target.linear_tel = finder.findRequiredView(source, R.id.linear_tel, "field 'linear_tel'");
    target.linear_cheweiGuideMap = finder.findRequiredView(source, R.id.linear_cheweiGuideMap, "field 'linear_cheweiGuideMap'");
    target.textview_extendParking = finder.findRequiredView(source, R.id.textview_extendParking, "field 'textview_extendParking'");
    target.linear_payMoney = finder.findRequiredView(source, R.id.linear_payMoney, "field 'linear_payMoney'");
    target.textview_finishParking = finder.findRequiredViewAsType(source, R.id.textview_finishParking, "field 'textview_finishParking'", TextView.class);
    target.linear_cancelOrderColumn = finder.findRequiredView(source, R.id.linear_cancelOrderColumn, "field 'linear_cancelOrderColumn'");
    target.textview_cancelOrder = finder.findRequiredViewAsType(source, R.id.textview_cancelOrder, "field 'textview_cancelOrder'", TextView.class);
    target.textview_downlock = finder.findRequiredViewAsType(source, R.id.textview_downlock, "field 'textview_downlock'", TextView.class);
    target.vCarPosition = finder.findRequiredViewAsType(source, R.id.vCarPosition, "field 'vCarPosition'", TextView.class);
    // The layout id image_toptab feeds the differently named field imageToptab.
    target.imageToptab = finder.findRequiredViewAsType(source, R.id.image_toptab, "field 'imageToptab'", ImageView.class);
    target.vCanUseTime = finder.findRequiredViewAsType(source, R.id.vCanUseTime, "field 'vCanUseTime'", TextView.class);
    target.vPositionUse = finder.findRequiredViewAsType(source, R.id.vPositionUse, "field 'vPositionUse'", TextView.class);
    target.vPhone = finder.findRequiredViewAsType(source, R.id.vPhone, "field 'vPhone'", TextView.class);
    target.vPrice = finder.findRequiredViewAsType(source, R.id.vPrice, "field 'vPrice'", TextView.class);
    target.vSubTime = finder.findRequiredViewAsType(source, R.id.vSubTime, "field 'vSubTime'", TextView.class);
    target.vStartTime = finder.findRequiredViewAsType(source, R.id.vStartTime, "field 'vStartTime'", TextView.class);
    target.vEndTime = finder.findRequiredViewAsType(source, R.id.vEndTime, "field 'vEndTime'", TextView.class);
    target.vCarCard = finder.findRequiredViewAsType(source, R.id.vCarCard, "field 'vCarCard'", TextView.class);
    target.vOrderNumber = finder.findRequiredViewAsType(source, R.id.vOrderNumber, "field 'vOrderNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textview_secondTitle = null;
    target.linear_tel = null;
    target.linear_cheweiGuideMap = null;
    target.textview_extendParking = null;
    target.linear_payMoney = null;
    target.textview_finishParking = null;
    target.linear_cancelOrderColumn = null;
    target.textview_cancelOrder = null;
    target.textview_downlock = null;
    target.vCarPosition = null;
    target.imageToptab = null;
    target.vCanUseTime = null;
    target.vPositionUse = null;
    target.vPhone = null;
    target.vPrice = null;
    target.vSubTime = null;
    target.vStartTime = null;
    target.vEndTime = null;
    target.vCarCard = null;
    target.vOrderNumber = null;

    // Clearing the target is what makes a repeated unbind fail.
    this.target = null;
  }
}
