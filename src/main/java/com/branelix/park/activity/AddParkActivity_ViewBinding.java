/*
 * Binds the twelve views AddParkActivity marks with @BindView, looking each up by id in the given
 * source and casting it to the field's type. unbind() sets all twelve back to null and then drops
 * the target. The field list here has to match the activity's annotated fields one for one,
 * because the constructor writes them directly.
 */
package com.branelix.park.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class AddParkActivity_ViewBinding <T extends AddParkActivity> implements Unbinder {
  protected T target;

  /**
   * ButterKnife's findRequiredViewAsType stops binding with an error naming the field if an id is
   * absent or the view's class does not match. The layout must therefore contain every one of
   * these ids, including the three layout_* rows that the activity never touches.
   */
  public AddParkActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.realName = finder.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.realPhone = finder.findRequiredViewAsType(source, R.id.real_phone, "field 'realPhone'", EditText.class);
    target.realAge = finder.findRequiredViewAsType(source, R.id.real_age, "field 'realAge'", EditText.class);
    target.layoutRealAge = finder.findRequiredViewAsType(source, R.id.layout_real_age, "field 'layoutRealAge'", LinearLayout.class);
    target.workExperience = finder.findRequiredViewAsType(source, R.id.work_experience, "field 'workExperience'", EditText.class);
    target.jobType = finder.findRequiredViewAsType(source, R.id.job_type, "field 'jobType'", TextView.class);
    target.layoutJobType = finder.findRequiredViewAsType(source, R.id.layout_job_type, "field 'layoutJobType'", LinearLayout.class);
    target.workYear = finder.findRequiredViewAsType(source, R.id.work_year, "field 'workYear'", EditText.class);
    target.layoutWorkYear = finder.findRequiredViewAsType(source, R.id.layout_work_year, "field 'layoutWorkYear'", LinearLayout.class);
    target.realPic = finder.findRequiredViewAsType(source, R.id.real_pic, "field 'realPic'", ImageView.class);
    target.activityAuthenticationBtn = finder.findRequiredViewAsType(source, R.id.activity_authentication_btn, "field 'activityAuthenticationBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.realName = null;
    target.realPhone = null;
    target.realAge = null;
    target.layoutRealAge = null;
    target.workExperience = null;
    target.jobType = null;
    target.layoutJobType = null;
    target.workYear = null;
    target.layoutWorkYear = null;
    target.realPic = null;
    target.activityAuthenticationBtn = null;

    // Clearing the reference releases the activity for collection and marks this binding as used
    // up.
    this.target = null;
  }
}
