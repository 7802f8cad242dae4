/*
 * Looks up each view of ChezhuYuyueActivity by id, assigns it to the matching @BindView field, and
 * nulls those fields again when unbind is called. The constructor does every lookup at once, and
 * the returned Unbinder is the handle for releasing them.
 */
package com.branelix.park.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class ChezhuYuyueActivity_ViewBinding<T extends ChezhuYuyueActivity> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws, naming the field, if the layout lacks the id, so a renamed or
   * removed view id breaks binding at once instead of leaving a null field.
   */
  public ChezhuYuyueActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The AsType variants also cast to the given class, so changing a field's declared type means
    // changing the class argument here as well.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textview_secondTitle = finder.findRequiredViewAsType(source, R.id.textview_secondTitle, "field 'textview_secondTitle'", TextView.class);
    target.linear_tel = finder.findRequiredView(source, R.id.linear_tel, "field 'linear_tel'");
    target.textview_cheweiSuoshu = finder.findRequiredViewAsType(source, R.id.textview_cheweiSuoshu, "field 'textview_cheweiSuoshu'", TextView.class);
    target.textview_chewei = finder.findRequiredViewAsType(source, R.id.textview_chewei, "field 'textview_chewei'", TextView.class);
    target.linear_chewei_module = finder.findRequiredView(source, R.id.linear_chewei_module, "field 'linear_chewei_module'");
    target.textview_chewei_module2 = finder.findRequiredViewAsType(source, R.id.textview_chewei_module2, "field 'textview_chewei_module2'", TextView.class);
    target.linear_time_module = finder.findRequiredView(source, R.id.linear_time_module, "field 'linear_time_module'");
    target.linear_code_module = finder.findRequiredView(source, R.id.linear_code_module, "field 'linear_code_module'");
    target.textview_ok = finder.findRequiredView(source, R.id.textview_ok, "field 'textview_ok'");
    target.linear_starttime = finder.findRequiredView(source, R.id.linear_starttime, "field 'linear_starttime'");
    target.textview_starttime = finder.findRequiredViewAsType(source, R.id.textview_starttime, "field 'textview_starttime'", TextView.class);
    target.linear_endtime = finder.findRequiredView(source, R.id.linear_endtime, "field 'linear_endtime'");
    target.textview_endtime = finder.findRequiredViewAsType(source, R.id.textview_endtime, "field 'textview_endtime'", TextView.class);
    target.linear_chooseCar = finder.findRequiredView(source, R.id.linear_chooseCar, "field 'linear_chooseCar'");
    target.imageToptab = finder.findRequiredViewAsType(source, R.id.image_toptab, "field 'imageToptab'", ImageView.class);
    target.vTime = finder.findRequiredViewAsType(source, R.id.vTime, "field 'vTime'", TextView.class);
    target.vPhone = finder.findRequiredViewAsType(source, R.id.vPhone, "field 'vPhone'", TextView.class);
    target.vPrice = finder.findRequiredViewAsType(source, R.id.vPrice, "field 'vPrice'", TextView.class);
    target.vCarId = finder.findRequiredViewAsType(source, R.id.vCarId, "field 'vCarId'", TextView.class);
    target.vInviCode = finder.findRequiredViewAsType(source, R.id.vInviCode, "field 'vInviCode'", EditText.class);
  }

  @Override public void unbind() {
    // Reading into a local first lets a second call detect the cleared state.
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textview_secondTitle = null;
    target.linear_tel = null;
    target.textview_cheweiSuoshu = null;
    target.textview_chewei = null;
    target.linear_chewei_module = null;
    target.textview_chewei_module2 = null;
    target.linear_time_module = null;
    target.linear_code_module = null;
    target.textview_ok = null;
    target.linear_starttime = null;
    target.textview_starttime = null;
    target.linear_endtime = null;
    target.textview_endtime = null;
    target.linear_chooseCar = null;
    target.imageToptab = null;
    target.vTime = null;
    target.vPhone = null;
    target.vPrice = null;
    target.vCarId = null;
    target.vInviCode = null;

    // Dropping the reference releases the activity; this binding cannot be reused afterwards.
    this.target = null;
  }
}
