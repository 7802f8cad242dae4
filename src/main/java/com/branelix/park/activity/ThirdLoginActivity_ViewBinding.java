/*
 * Binds ThirdLoginActivity's six view fields from the source at construction: the title bar, round
 * portrait, nickname and content text, and the register and bind buttons. findRequiredViewAsType
 * fails if an id is missing or the view has another type. unbind nulls all six fields and the
 * target, so it may be called only once, and the fields are unusable afterward.
 */
package com.branelix.park.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.CircleImageView;
import com.branelix.park.widget.EaseTitleBar;

public class ThirdLoginActivity_ViewBinding<T extends ThirdLoginActivity> implements Unbinder {
  protected T target;

  public ThirdLoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.civ_portrait = finder.findRequiredViewAsType(source, R.id.activity_third_login_circleImageView, "field 'civ_portrait'", CircleImageView.class);
    target.tv_nickname = finder.findRequiredViewAsType(source, R.id.activity_third_login_textView_nickName, "field 'tv_nickname'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.activity_third_login_textView_content, "field 'tv_content'", TextView.class);
    target.bt_register = finder.findRequiredViewAsType(source, R.id.activity_third_login_button_register, "field 'bt_register'", Button.class);
    target.bt_bind = finder.findRequiredViewAsType(source, R.id.activity_third_login_button_bind, "field 'bt_bind'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.civ_portrait = null;
    target.tv_nickname = null;
    target.tv_content = null;
    target.bt_register = null;
    target.bt_bind = null;

    this.target = null;
  }
}
