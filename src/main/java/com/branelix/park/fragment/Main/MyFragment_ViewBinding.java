/*
 * Connects the views of a MyFragment layout to that fragment's fields and disconnects them later.
 * The constructor looks up each view by id in the given source and stores it on the target, and
 * unbind() clears the same fields again. The two methods must be called in that order, and
 * unbind() only once per binding.
 */
package com.branelix.park.fragment.Main;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.CircleImageView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is set to null by unbind(), which marks this
   * binding as released.
   */
  protected T target;

  /**
   * Every lookup here is a Butter Knife "required" lookup, so binding fails with an exception if
   * the layout lacks any of these ids. The quoted "field '...'" text only names the field in that
   * error message.
   */
  public MyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType also casts the found view. A view whose class does not match, such as
    // a non-ScrollView under fragment_my_sv, makes the binding fail rather than store the wrong
    // type.
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.fragment_my_sv, "field 'mScrollView'", ScrollView.class);
    target.vLivess = finder.findRequiredViewAsType(source, R.id.vLivess, "field 'vLivess'", TextView.class);
    target.vCars = finder.findRequiredViewAsType(source, R.id.vCars, "field 'vCars'", TextView.class);
    target.vParks = finder.findRequiredViewAsType(source, R.id.vParks, "field 'vParks'", TextView.class);
    target.vCheckUpdate = finder.findRequiredViewAsType(source, R.id.vCheckUpdate, "field 'vCheckUpdate'", LinearLayout.class);
    target.civ_portrait = finder.findRequiredViewAsType(source, R.id.fragment_my_civ, "field 'civ_portrait'", CircleImageView.class);
    target.nameText = finder.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.theVipMoney = finder.findRequiredViewAsType(source, R.id.the_vip_money, "field 'theVipMoney'", TextView.class);
    target.vipLayout = finder.findRequiredViewAsType(source, R.id.fragment_my_ll_income, "field 'vipLayout'", LinearLayout.class);
    target.fragmentMyLlInfo = finder.findRequiredViewAsType(source, R.id.fragment_my_ll_info, "field 'fragmentMyLlInfo'", LinearLayout.class);
    target.layoutThree = finder.findRequiredViewAsType(source, R.id.layout_three, "field 'layoutThree'", LinearLayout.class);
    target.layoutFour = finder.findRequiredViewAsType(source, R.id.layout_four, "field 'layoutFour'", LinearLayout.class);
    target.fragmentMyMessage = finder.findRequiredViewAsType(source, R.id.fragment_my_message, "field 'fragmentMyMessage'", LinearLayout.class);
    target.fragmentMyAbout = finder.findRequiredViewAsType(source, R.id.fragment_my_about, "field 'fragmentMyAbout'", LinearLayout.class);
    target.textview_Logout = finder.findRequiredViewAsType(source, R.id.textview_Logout, "field 'textview_Logout'", TextView.class);
    // From here the plain findRequiredView lookups store the view without casting it to a
    // particular widget class. Only vUserType at the end goes back to a typed lookup.
    target.linear_contact_kefu = finder.findRequiredView(source, R.id.linear_contact_kefu, "field 'linear_contact_kefu'");
    target.linear_iwantComment = finder.findRequiredView(source, R.id.linear_iwantComment, "field 'linear_iwantComment'");
    target.linear_menu2_test1 = finder.findRequiredView(source, R.id.linear_menu2_test1, "field 'linear_menu2_test1'");
    target.linear_menu2_test2 = finder.findRequiredView(source, R.id.linear_menu2_test2, "field 'linear_menu2_test2'");
    target.linear_menu2_test3 = finder.findRequiredView(source, R.id.linear_menu2_test3, "field 'linear_menu2_test3'");
    target.linear_liveness = finder.findRequiredView(source, R.id.linear_liveness, "field 'linear_liveness'");
    target.linear_vehicle = finder.findRequiredView(source, R.id.linear_vehicle, "field 'linear_vehicle'");
    target.linear_chewei = finder.findRequiredView(source, R.id.linear_chewei, "field 'linear_chewei'");
    target.linear_cheweiZhuOrder = finder.findRequiredView(source, R.id.linear_cheweiZhuOrder, "field 'linear_cheweiZhuOrder'");
    target.linear_myParkingRecord = finder.findRequiredView(source, R.id.linear_myParkingRecord, "field 'linear_myParkingRecord'");
    target.vUserType = finder.findRequiredViewAsType(source, R.id.vUserType, "field 'vUserType'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the null check and all the clearing below use one
    // reference.
    T target = this.target;
    // A second unbind() call lands here, because the first one nulled this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared here, so the fragment no longer holds the views
    // once its layout is gone.
    target.mScrollView = null;
    target.vLivess = null;
    target.vCars = null;
    target.vParks = null;
    target.vCheckUpdate = null;
    target.civ_portrait = null;
    target.nameText = null;
    target.theVipMoney = null;
    target.vipLayout = null;
    target.fragmentMyLlInfo = null;
    target.layoutThree = null;
    target.layoutFour = null;
    target.fragmentMyMessage = null;
    target.fragmentMyAbout = null;
    target.textview_Logout = null;
    target.linear_contact_kefu = null;
    target.linear_iwantComment = null;
    target.linear_menu2_test1 = null;
    target.linear_menu2_test2 = null;
    target.linear_menu2_test3 = null;
    target.linear_liveness = null;
    target.linear_vehicle = null;
    target.linear_chewei = null;
    target.linear_cheweiZhuOrder = null;
    target.linear_myParkingRecord = null;
    target.vUserType = null;

    // Cleared last, so the guard above is only armed once every field has been released.
    this.target = null;
  }
}
