/*
 * Fills SearchActivity's @BindView fields from the source and routes clicks on the cancel text and
 * the clear icon to SearchActivity.onClick. The two click views are kept in view2131296433 and
 * view2131296428 so unbind can detach their listeners. Each required lookup fails at bind time
 * with the quoted description if its view is missing or of the wrong type, and unbind may run only
 * once.
 */
package com.branelix.park.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_cancel view so unbind can remove its click listener.
   */
  private View view2131296433;

  /**
   * Holds the clear icon view; SearchActivity has no field for it, so this is the only reference
   * kept for unbinding.
   */
  private View view2131296428;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ll_title = finder.findRequiredViewAsType(source, R.id.activity_search_ll_title, "field 'll_title'", LinearLayout.class);
    target.et_search = finder.findRequiredViewAsType(source, R.id.activity_search_et, "field 'et_search'", EditText.class);
    View view;
    // tv_cancel is both a field and a click source, so it is found once with findRequiredView and
    // then cast, rather than looked up twice.
    view = finder.findRequiredView(source, R.id.activity_search_tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = finder.castView(view, R.id.activity_search_tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131296433 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view to
    // target.onClick, whose switch on the view id tells the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.activity_search_sv, "field 'mScrollView'", ScrollView.class);
    target.historyLayout = finder.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    target.hotRecyclerView = finder.findRequiredViewAsType(source, R.id.activity_search_rv_hot, "field 'hotRecyclerView'", RecyclerView.class);
    target.recentRecyclerView = finder.findRequiredViewAsType(source, R.id.activity_search_rv_recent, "field 'recentRecyclerView'", RecyclerView.class);
    // The description names only the method, because no field is bound to this view.
    view = finder.findRequiredView(source, R.id.activity_search_iv_clear, "method 'onClick'");
    view2131296428 = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_title = null;
    target.et_search = null;
    target.tv_cancel = null;
    target.mScrollView = null;
    target.historyLayout = null;
    target.hotRecyclerView = null;
    target.recentRecyclerView = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity after unbind.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;

    this.target = null;
  }
}
