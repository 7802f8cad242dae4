/*
 * Binds the views of a PersonalInfoActivity by looking each required id up through the Finder,
 * storing the views in the activity's fields and attaching click listeners to the save view and
 * six rows, all of which forward to the activity's onClick. The view fields keep each clicked view
 * so that unbind can detach its listener. unbind clears the activity's fields and those listeners,
 * and it may run only once per binding.
 */
package com.branelix.park.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.CircleImageView;
import com.branelix.park.widget.EaseTitleBar;

/**
 * T may be PersonalInfoActivity or any subclass, so one binding class serves both.
 */
public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were cleared, which unbind
   * checks.
   */
  protected T target;

  /**
   * The save TextView, kept only so unbind can remove its click listener.
   */
  private View view2131297411;

  /**
   * The portrait row; like the fields below it, it is kept only to detach its listener in unbind.
   */
  private View view2131296387;

  private View view2131296385;

  private View view2131296383;

  private View view2131296388;

  private View view2131296382;

  private View view2131296384;

  /**
   * Each findRequired call throws if the id is absent from source or the view has the wrong type,
   * so a layout change surfaces here rather than as a later null. The quoted strings only name the
   * field or method in that error.
   */
  public PersonalInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is also copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.helpLayout = finder.findRequiredViewAsType(source, R.id.helper_layout, "field 'helpLayout'", LinearLayout.class);
    target.civ_portrait = finder.findRequiredViewAsType(source, R.id.activity_personal_info_circleImageView, "field 'civ_portrait'", CircleImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.activity_personal_info_textView_name, "field 'tv_name'", TextView.class);
    target.tv_birthday = finder.findRequiredViewAsType(source, R.id.activity_personal_info_textView_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_sex = finder.findRequiredViewAsType(source, R.id.activity_personal_info_textView_sex, "field 'tv_sex'", TextView.class);
    target.tv_number = finder.findRequiredViewAsType(source, R.id.activity_personal_info_textView_number, "field 'tv_number'", TextView.class);
    target.tv_certified = finder.findRequiredViewAsType(source, R.id.activity_personal_info_textView_authentication, "field 'tv_certified'", TextView.class);
    target.tv_driver = finder.findRequiredViewAsType(source, R.id.activity_personal_info_textView_driver, "field 'tv_driver'", TextView.class);
    // The save view is both a field and a click source, so it is found once, cast for the field,
    // and reused for the listener.
    view = finder.findRequiredView(source, R.id.textview_save, "field 'textview_save' and method 'onClick'");
    target.textview_save = finder.castView(view, R.id.textview_save, "field 'textview_save'", TextView.class);
    view2131297411 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, so the activity must branch on the id of p0.
        target.onClick(p0);
      }
    });
    // The rows have no activity field; the lookup exists only to attach the listener and remember
    // the view.
    view = finder.findRequiredView(source, R.id.activity_personal_info_linearLayout_portrait, "method 'onClick'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_personal_info_linearLayout_name, "method 'onClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_personal_info_linearLayout_birthday, "method 'onClick'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_personal_info_linearLayout_sex, "method 'onClick'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_personal_info_linearLayout_authentication, "method 'onClick'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_personal_info_linearLayout_driver, "method 'onClick'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping references to views that no longer belong
    // to it.
    target.titleBar = null;
    target.helpLayout = null;
    target.civ_portrait = null;
    target.tv_name = null;
    target.tv_birthday = null;
    target.tv_sex = null;
    target.tv_number = null;
    target.tv_certified = null;
    target.tv_driver = null;
    target.textview_save = null;

    // Removing each listener releases the anonymous classes, which capture target.
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;

    this.target = null;
  }
}
