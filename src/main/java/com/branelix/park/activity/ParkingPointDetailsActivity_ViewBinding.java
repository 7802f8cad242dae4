/*
 * Assigns ParkingPointDetailsActivity's 19 bound view fields from source, and nulls the same 19
 * fields on unbind. Each lookup goes through findRequiredViewAsType, so a missing id or a view of
 * the wrong class fails at bind time, not later at first use. The fields are package-visible,
 * which is why this class must live in the activity's package. unbind checks target before
 * clearing anything and nulls target last, so the activity keeps no view references and a repeated
 * unbind is rejected.
 */
package com.branelix.park.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class ParkingPointDetailsActivity_ViewBinding<T extends ParkingPointDetailsActivity> implements Unbinder {
  protected T target;

  public ParkingPointDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The order of the lookups does not matter, since each one only writes its own field. Adding a
    // bound view to the activity needs a matching lookup here and a matching clear in unbind.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.rv_comment = finder.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.textview_yuyue = finder.findRequiredViewAsType(source, R.id.textview_yuyue, "field 'textview_yuyue'", TextView.class);
    target.vTitle = finder.findRequiredViewAsType(source, R.id.vTitle, "field 'vTitle'", TextView.class);
    target.vPrice = finder.findRequiredViewAsType(source, R.id.vPrice, "field 'vPrice'", TextView.class);
    target.vTime = finder.findRequiredViewAsType(source, R.id.vTime, "field 'vTime'", TextView.class);
    target.vMinortor = finder.findRequiredViewAsType(source, R.id.vMinortor, "field 'vMinortor'", TextView.class);
    target.vScore = finder.findRequiredViewAsType(source, R.id.vScore, "field 'vScore'", TextView.class);
    target.vCount = finder.findRequiredViewAsType(source, R.id.vCount, "field 'vCount'", TextView.class);
    target.vStatus = finder.findRequiredViewAsType(source, R.id.vStatus, "field 'vStatus'", TextView.class);
    target.vAddress = finder.findRequiredViewAsType(source, R.id.vAddress, "field 'vAddress'", TextView.class);
    target.vNum1 = finder.findRequiredViewAsType(source, R.id.vNum1, "field 'vNum1'", TextView.class);
    target.vAllPoints = finder.findRequiredViewAsType(source, R.id.vAllPoints, "field 'vAllPoints'", TextView.class);
    target.vImage = finder.findRequiredViewAsType(source, R.id.vImage, "field 'vImage'", ImageView.class);
    target.vTopImage = finder.findRequiredViewAsType(source, R.id.vTopImage, "field 'vTopImage'", ImageView.class);
    target.vComments = finder.findRequiredViewAsType(source, R.id.vComments, "field 'vComments'", TextView.class);
    target.vGo = finder.findRequiredViewAsType(source, R.id.vGo, "field 'vGo'", TextView.class);
    target.vPrePrice = finder.findRequiredViewAsType(source, R.id.vPrePrice, "field 'vPrePrice'", TextView.class);
    target.tv_firstHourMoney = finder.findRequiredViewAsType(source, R.id.tv_firstHourMoney, "field 'tv_firstHourMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to the inflated views. Any code that
    // touches them after unbind will see null.
    target.titleBar = null;
    target.rv_comment = null;
    target.textview_yuyue = null;
    target.vTitle = null;
    target.vPrice = null;
    target.vTime = null;
    target.vMinortor = null;
    target.vScore = null;
    target.vCount = null;
    target.vStatus = null;
    target.vAddress = null;
    target.vNum1 = null;
    target.vAllPoints = null;
    target.vImage = null;
    target.vTopImage = null;
    target.vComments = null;
    target.vGo = null;
    target.vPrePrice = null;
    target.tv_firstHourMoney = null;

    // Nulling target last lets the check above detect a repeated unbind.
    this.target = null;
  }
}
