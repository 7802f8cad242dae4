/*
 * Binds LoginActivity's views, routes their clicks to its onClick, and undoes both in unbind. The
 * constructor fills the activity's six view fields by id and attaches a debouncing listener to
 * seven click targets. Each click target is kept in a field so unbind can detach its listener.
 * unbind then nulls the activity's fields and refuses a second call.
 */
package com.branelix.park.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these view fields holds one click target only so that unbind can remove its listener.
   */
  private View view2131296418;

  private View view2131296376;

  private View view2131296375;

  private View view2131296371;

  private View view2131296997;

  private View view2131296420;

  private View view2131296998;

  /**
   * Every lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * null field for later code.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.et_username1 = finder.findRequiredViewAsType(source, R.id.activity_login_editText_username, "field 'et_username1'", EditText.class);
    target.et_password1 = finder.findRequiredViewAsType(source, R.id.activity_login_editText_password, "field 'et_password1'", EditText.class);
    target.ll_extra = finder.findRequiredViewAsType(source, R.id.activity_login_ll_extra, "field 'll_extra'", LinearLayout.class);
    // iv_agree is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and given a listener.
    view = finder.findRequiredView(source, R.id.activity_register_imageView_agree, "field 'iv_agree' and method 'onClick'");
    target.iv_agree = finder.castView(view, R.id.activity_register_imageView_agree, "field 'iv_agree'", ImageView.class);
    view2131296418 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not run
    // onClick twice; every target forwards the clicked view to the same onClick, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // vCheck is bound as a field only; its state changes through the privacy dialog, not through
    // onClick.
    target.vCheck = finder.findRequiredViewAsType(source, R.id.vCheck, "field 'vCheck'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.activity_login_textView_goRegister, "method 'onClick'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_textView_goPassword, "method 'onClick'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_button_login, "method 'onClick'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.login_img_qq, "method 'onClick'");
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register_textView_agreement, "method 'onClick'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.login_img_weixin, "method 'onClick'");
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing, since target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields drops its references to the views.
    target.titleBar = null;
    target.et_username1 = null;
    target.et_password1 = null;
    target.ll_extra = null;
    target.iv_agree = null;
    target.vCheck = null;

    // Each stored click target loses its listener before its field is cleared, so the views no
    // longer hold callbacks into the activity.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;

    // Clearing target last is what makes a repeated unbind hit the guard above.
    this.target = null;
  }
}
