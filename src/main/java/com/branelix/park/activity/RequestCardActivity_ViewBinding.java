/*
 * Fills RequestCardActivity's title bar and four text fields by id from the source. It also routes
 * clicks on the request button to the activity's onClick through a debouncing listener. The
 * button's view is kept here because the activity has no field for it, so unbind can detach the
 * listener.
 */
package com.branelix.park.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class RequestCardActivity_ViewBinding<T extends RequestCardActivity> implements Unbinder {
  protected T target;

  /**
   * Only the request button gets a listener; this field holds it so unbind can remove that
   * listener.
   */
  private View view2131296423;

  public RequestCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.realName = finder.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.realTelephone = finder.findRequiredViewAsType(source, R.id.real_telephone, "field 'realTelephone'", EditText.class);
    target.realRecommend = finder.findRequiredViewAsType(source, R.id.real_recommend, "field 'realRecommend'", EditText.class);
    target.realRecommendTelephone = finder.findRequiredViewAsType(source, R.id.real_recommend_telephone, "field 'realRecommendTelephone'", EditText.class);
    view = finder.findRequiredView(source, R.id.activity_request_card_btn, "method 'onClick'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind; otherwise nulls the fields, removes the listener and clears
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.realName = null;
    target.realTelephone = null;
    target.realRecommend = null;
    target.realRecommendTelephone = null;

    view2131296423.setOnClickListener(null);
    view2131296423 = null;

    this.target = null;
  }
}
