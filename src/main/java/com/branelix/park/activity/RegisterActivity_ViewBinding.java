/*
 * Fills RegisterActivity's view fields by id from the source and sends six views' clicks to the
 * activity's single onClick. It keeps its own reference to every view that gets a listener. That
 * includes the agreement and go-login views, which have no field on the activity, so unbind can
 * detach every listener. A binding can be cleared only once.
 */
package com.branelix.park.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set to null when unbinding finishes, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these view fields holds one clicked view so unbind can remove its listener later.
   */
  private View view2131296419;

  private View view2131296412;

  private View view2131296418;

  private View view2131296413;

  private View view2131296420;

  private View view2131296421;

  /**
   * findRequiredView and findRequiredViewAsType throw when the id is missing or the view has the
   * wrong type; the quoted text names the field or method in that error.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.rightNowLogin = finder.findRequiredViewAsType(source, R.id.right_now_login, "field 'rightNowLogin'", LinearLayout.class);
    target.et_username = finder.findRequiredViewAsType(source, R.id.activity_register_editText_username, "field 'et_username'", EditText.class);
    // Views that are both a field and a click target are looked up once with findRequiredView,
    // then cast for the field, so the same instance gets the listener.
    view = finder.findRequiredView(source, R.id.activity_register_img_delete, "field 'img_delete' and method 'onClick'");
    target.img_delete = finder.castView(view, R.id.activity_register_img_delete, "field 'img_delete'", ImageView.class);
    view2131296419 = view;
    // DebouncingOnClickListener passes a click on only while its shared enabled flag is set. The
    // flag is re-enabled by a post to the main thread, so rapid repeat taps on any bound view are
    // dropped until then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_validate = finder.findRequiredViewAsType(source, R.id.activity_register_editText_validate, "field 'et_validate'", EditText.class);
    view = finder.findRequiredView(source, R.id.activity_register_button_getValidate, "field 'bt_validate' and method 'onClick'");
    target.bt_validate = finder.castView(view, R.id.activity_register_button_getValidate, "field 'bt_validate'", TextView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_password = finder.findRequiredViewAsType(source, R.id.activity_register_editText_password, "field 'et_password'", EditText.class);
    target.et_repassword = finder.findRequiredViewAsType(source, R.id.activity_register_editText_repassword, "field 'et_repassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.activity_register_imageView_agree, "field 'iv_agree' and method 'onClick'");
    target.iv_agree = finder.castView(view, R.id.activity_register_imageView_agree, "field 'iv_agree'", ImageView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register_button_register, "field 'commit' and method 'onClick'");
    target.commit = finder.castView(view, R.id.activity_register_button_register, "field 'commit'", TextView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement and go-login views only trigger onClick, so no activity field is set for them.
    view = finder.findRequiredView(source, R.id.activity_register_textView_agreement, "method 'onClick'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register_textView_goLogin, "method 'onClick'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every activity field so it stops holding the views, then removes each listener so the
   * views stop calling back into the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rightNowLogin = null;
    target.et_username = null;
    target.img_delete = null;
    target.et_validate = null;
    target.bt_validate = null;
    target.et_password = null;
    target.et_repassword = null;
    target.iv_agree = null;
    target.commit = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;

    this.target = null;
  }
}
