/*
 * Copies eleven views of the withdrawal screen's layout into fields of a GetMyMoney instance, and
 * clears them again later. The constructor looks up each view by id in source and assigns it.
 * unbind nulls the same fields and then drops the target, so the binding is used once: construct,
 * then unbind a single time.
 */
package com.branelix.park.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class GetMyMoney_ViewBinding<T extends GetMyMoney> implements Unbinder {
  protected T target;

  /**
   * Each required lookup fails with an error that names the field when the id is absent or the
   * view has another type. A layout change therefore stops construction at once instead of leaving
   * a null field to fail later.
   */
  public GetMyMoney_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvTotalNumber = finder.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.buttonAll = finder.findRequiredViewAsType(source, R.id.button_all, "field 'buttonAll'", TextView.class);
    target.nameEdit = finder.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.alipayEdit = finder.findRequiredViewAsType(source, R.id.alipay_edit, "field 'alipayEdit'", EditText.class);
    target.btTixian = finder.findRequiredViewAsType(source, R.id.bt_tixian, "field 'btTixian'", Button.class);
    // This lookup has no type check, so linear_bankName takes whatever view carries that id.
    target.linear_bankName = finder.findRequiredView(source, R.id.linear_bankName, "field 'linear_bankName'");
    target.textview_bankName = finder.findRequiredViewAsType(source, R.id.textview_bankName, "field 'textview_bankName'", EditText.class);
    target.ll_view = finder.findRequiredViewAsType(source, R.id.activity_get_my_money_ll, "field 'll_view'", LinearLayout.class);
    target.tv_over = finder.findRequiredViewAsType(source, R.id.activity_get_my_money_tv_over, "field 'tv_over'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local so the check and the clearing act on one value. A null
    // target means unbind already ran, so a second call throws instead of passing silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etMoney = null;
    target.tvTotalNumber = null;
    target.buttonAll = null;
    target.nameEdit = null;
    target.alipayEdit = null;
    target.btTixian = null;
    target.linear_bankName = null;
    target.textview_bankName = null;
    target.ll_view = null;
    target.tv_over = null;

    // The reference is dropped last so the activity is no longer held here, and this also arms the
    // check above for any later call.
    this.target = null;
  }
}
