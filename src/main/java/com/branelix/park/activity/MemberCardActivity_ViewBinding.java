/*
 * Finds each MemberCardActivity view by id in the source, assigns it to the activity's fields and
 * wires the card text view's clicks to the activity's onClick. Every id must be present with the
 * stated type, or the lookup throws with the field named. unbind, allowed only once, nulls the
 * fields, removes the click listener and drops the target.
 */
package com.branelix.park.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class MemberCardActivity_ViewBinding<T extends MemberCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View activityMemberCardTvView;

  public MemberCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.activityMemberCardTvTime = finder.findRequiredViewAsType(source, R.id.activity_member_card_tv_time, "field 'activityMemberCardTvTime'", TextView.class);
    // Found as a plain View first, so the same view can both be cast into the field and receive
    // the listener.
    View view = finder.findRequiredView(source, R.id.activity_member_card_tv, "field 'activityMemberCardTv' and method 'onClick'");
    target.activityMemberCardTv = finder.castView(view, R.id.activity_member_card_tv, "field 'activityMemberCardTv'", TextView.class);
    activityMemberCardTvView = view;
    // DebouncingOnClickListener filters clicks that come in quick succession before calling the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.activityMemberCard = finder.findRequiredViewAsType(source, R.id.activity_member_card, "field 'activityMemberCard'", LinearLayout.class);
    target.allDays = finder.findRequiredViewAsType(source, R.id.all_days, "field 'allDays'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.activityMemberCardTvTime = null;
    target.activityMemberCardTv = null;
    target.textView = null;
    target.scrollView = null;
    target.activityMemberCard = null;
    target.allDays = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the target.
    activityMemberCardTvView.setOnClickListener(null);
    activityMemberCardTvView = null;

    this.target = null;
  }
}
