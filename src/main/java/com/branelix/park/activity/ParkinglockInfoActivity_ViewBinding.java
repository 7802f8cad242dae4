/*
 * Connects ParkinglockInfoActivity's eleven bound fields to their views: the constructor looks
 * each one up by id and assigns it, and unbind sets them all back to null. TextView and title bar
 * fields are checked by type, while the four fields declared as plain View take whatever view has
 * the id. An instance can be unbound only once.
 */
package com.branelix.park.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class ParkinglockInfoActivity_ViewBinding<T extends ParkinglockInfoActivity> implements Unbinder {
  protected T target;

  public ParkinglockInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textview_secondTitle = finder.findRequiredViewAsType(source, R.id.textview_secondTitle, "field 'textview_secondTitle'", TextView.class);
    // findRequiredView returns a plain View with no type check, matching a field declared as View.
    target.image_toptab = finder.findRequiredView(source, R.id.image_toptab, "field 'image_toptab'");
    target.linear_tel = finder.findRequiredView(source, R.id.linear_tel, "field 'linear_tel'");
    target.textview_ok = finder.findRequiredView(source, R.id.textview_ok, "field 'textview_ok'");
    target.textview_cheweiSuoshu = finder.findRequiredViewAsType(source, R.id.textview_cheweiSuoshu, "field 'textview_cheweiSuoshu'", TextView.class);
    target.vSparkId = finder.findRequiredViewAsType(source, R.id.vSparkId, "field 'vSparkId'", TextView.class);
    target.vTime = finder.findRequiredViewAsType(source, R.id.vTime, "field 'vTime'", TextView.class);
    target.vPhone = finder.findRequiredViewAsType(source, R.id.vPhone, "field 'vPhone'", TextView.class);
    target.vPrice = finder.findRequiredViewAsType(source, R.id.vPrice, "field 'vPrice'", TextView.class);
    target.ll_all2 = finder.findRequiredView(source, R.id.ll_all2, "field 'll_all2'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textview_secondTitle = null;
    target.image_toptab = null;
    target.linear_tel = null;
    target.textview_ok = null;
    target.textview_cheweiSuoshu = null;
    target.vSparkId = null;
    target.vTime = null;
    target.vPhone = null;
    target.vPrice = null;
    target.ll_all2 = null;

    // After this the binding no longer refers to the activity.
    this.target = null;
  }
}
