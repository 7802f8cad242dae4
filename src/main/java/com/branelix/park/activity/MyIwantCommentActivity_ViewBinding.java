/*
 * Finds the comment screen's title bar, price, rating bar, rating label, comment field, save
 * button and park name by id, and assigns them to the activity's fields. Each lookup fails if the
 * view is missing or has the wrong type. unbind nulls the same fields and can run only once.
 */
package com.branelix.park.activity;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class MyIwantCommentActivity_ViewBinding<T extends MyIwantCommentActivity> implements Unbinder {
  protected T target;

  public MyIwantCommentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.vPrice = finder.findRequiredViewAsType(source, R.id.vPrice, "field 'vPrice'", TextView.class);
    target.vScore = finder.findRequiredViewAsType(source, R.id.vScore, "field 'vScore'", RatingBar.class);
    target.textviewStarclassDescribe = finder.findRequiredViewAsType(source, R.id.textview_starclassDescribe, "field 'textviewStarclassDescribe'", TextView.class);
    target.vComment = finder.findRequiredViewAsType(source, R.id.vComment, "field 'vComment'", EditText.class);
    target.vSave = finder.findRequiredViewAsType(source, R.id.vSave, "field 'vSave'", TextView.class);
    target.vParkName = finder.findRequiredViewAsType(source, R.id.vParkName, "field 'vParkName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.vPrice = null;
    target.vScore = null;
    target.textviewStarclassDescribe = null;
    target.vComment = null;
    target.vSave = null;
    target.vParkName = null;

    this.target = null;
  }
}
