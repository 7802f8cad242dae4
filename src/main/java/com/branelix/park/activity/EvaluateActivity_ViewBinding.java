/*
 * Assigns each annotated field of EvaluateActivity from the source by id and type, throwing if a
 * required view is missing or of another class. unbind sets all eight fields back to null.
 */
package com.branelix.park.activity;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.CircleImageView;
import com.branelix.park.widget.EaseTitleBar;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  public EvaluateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.circleImg = finder.findRequiredViewAsType(source, R.id.circleImg, "field 'circleImg'", CircleImageView.class);
    target.theName = finder.findRequiredViewAsType(source, R.id.the_name, "field 'theName'", TextView.class);
    target.theNum = finder.findRequiredViewAsType(source, R.id.the_num, "field 'theNum'", TextView.class);
    target.theTime = finder.findRequiredViewAsType(source, R.id.the_time, "field 'theTime'", TextView.class);
    target.forWho = finder.findRequiredViewAsType(source, R.id.for_who, "field 'forWho'", TextView.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.circleImg = null;
    target.theName = null;
    target.theNum = null;
    target.theTime = null;
    target.forWho = null;
    target.ratingBar = null;
    target.editText = null;

    // Dropping the activity reference marks the binding as cleared, which is what the check above
    // relies on.
    this.target = null;
  }
}
