/*
 * Wires a PhotoDetailsActivity's layout to its fields and clicks through Butter Knife. The
 * constructor fills six typed view fields and attaches debounced listeners to the commit button,
 * the back area and the select area, and each listener forwards to the target's single onClick.
 * unbind reverses all of this and drops the target, so each binding can be cleared only once.
 */
package com.branelix.park.photo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.utils.zoom.ViewPagerFixed;

public class PhotoDetailsActivity_ViewBinding<T extends PhotoDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can detach the listeners set on them.
   */
  private View viewCommit;
  private View viewBack;
  private View viewSelect;

  public PhotoDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rl_title = finder.findRequiredViewAsType(source, R.id.activity_photo_details_rl, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.activity_photo_details_tv_title, "field 'tv_title'", TextView.class);
    target.tv_select = finder.findRequiredViewAsType(source, R.id.activity_photo_details_tv_select, "field 'tv_select'", TextView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.activity_photo_details_vp, "field 'mViewPager'", ViewPagerFixed.class);
    target.rl_bottom = finder.findRequiredViewAsType(source, R.id.activity_photo_details_rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    View view;
    // The commit view is looked up once so the same reference serves as the typed field and as the
    // listener owner. A required lookup throws if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.activity_photo_details_btn, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = finder.castView(view, R.id.activity_photo_details_btn, "field 'btn_commit'", Button.class);
    viewCommit = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // finished posting, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and select areas get no fields, so onClick has to tell them apart by view id.
    view = finder.findRequiredView(source, R.id.activity_photo_details_rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_photo_details_rl_select, "method 'onClick'");
    viewSelect = view;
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
    // After a first unbind the target is null, so a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_title = null;
    target.tv_title = null;
    target.tv_select = null;
    target.mViewPager = null;
    target.rl_bottom = null;
    target.btn_commit = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;

    this.target = null;
  }
}
