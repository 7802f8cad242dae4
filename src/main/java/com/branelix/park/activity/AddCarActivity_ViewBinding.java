/*
 * Looks up the ten views that AddCarActivity uses in the given source and assigns them to that
 * activity's fields, then clears those same fields on unbind. The constructor does all the binding
 * in one pass. unbind() is the only teardown and may run once per instance.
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

public class AddCarActivity_ViewBinding <T extends AddCarActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which fails at once if the id is
   * missing or the view is of another class. The quoted field name is used in that error message,
   * so a layout change surfaces at binding time and not later as a null view.
   */
  public AddCarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.carNum = finder.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", EditText.class);
    target.realName = finder.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.realPhone = finder.findRequiredViewAsType(source, R.id.real_phone, "field 'realPhone'", EditText.class);
    target.plotName = finder.findRequiredViewAsType(source, R.id.plot_name, "field 'plotName'", EditText.class);
    target.workExperience = finder.findRequiredViewAsType(source, R.id.work_experience, "field 'workExperience'", EditText.class);
    target.addressText = finder.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.layoutAddress = finder.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    target.button = finder.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.vNotice = finder.findRequiredViewAsType(source, R.id.vNotice, "field 'vNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.carNum = null;
    target.realName = null;
    target.realPhone = null;
    target.plotName = null;
    target.workExperience = null;
    target.addressText = null;
    target.layoutAddress = null;
    target.button = null;
    target.vNotice = null;

    // Dropping the target reference lets the activity and its views be collected, and it arms the
    // double-unbind check above.
    this.target = null;
  }
}
