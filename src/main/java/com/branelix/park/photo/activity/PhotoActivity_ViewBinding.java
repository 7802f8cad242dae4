/*
 * Fills PhotoActivity's title bar, title text and pager fields from the layout. It sends clicks on
 * the back and delete views to PhotoActivity.onClick through debouncing listeners. The constructor
 * does every lookup and fails on a missing or wrongly typed view. unbind clears the fields and
 * listeners and can run once: a second call throws IllegalStateException because target is already
 * null.
 */
package com.branelix.park.photo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.utils.zoom.ViewPagerFixed;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class PhotoActivity_ViewBinding<T extends PhotoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the delete view so that unbind can remove its listener.
   */
  private View view2131296406;

  /**
   * Holds the back view for the same reason.
   */
  private View view2131296407;

  public PhotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rl_title = finder.findRequiredViewAsType(source, R.id.activity_photo_rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.activity_photo_tv_title, "field 'tv_title'", TextView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.activity_photo_vp, "field 'mViewPager'", ViewPagerFixed.class);
    view = finder.findRequiredView(source, R.id.activity_photo_rl_back, "method 'onClick'");
    view2131296407 = view;
    // Each debounced click is forwarded to the same onClick, which tells the two views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_photo_iv_delete, "method 'onClick'");
    view2131296406 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_title = null;
    target.tv_title = null;
    target.mViewPager = null;

    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;

    this.target = null;
  }
}
