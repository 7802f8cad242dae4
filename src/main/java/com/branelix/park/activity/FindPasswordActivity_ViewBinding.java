/*
 * Connects FindPasswordActivity's annotated fields to views found in the source. Clicks on the
 * delete icon, the code button and the commit button are sent to its onClick through debouncing
 * listeners. Each clickable view is also kept in a field of its own so unbind can remove its
 * listener. unbind sets every bound field to null and throws if it is called a second time.
 */
package com.branelix.park.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.branelix.park.R;
import com.branelix.park.widget.EaseTitleBar;

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
	protected T target;
	
	/**
	 * Delete icon view, kept so unbind can clear its click listener.
	 */
	private View view2131296355;
	
	/**
	 * Code button view, kept so unbind can clear its click listener.
	 */
	private View view2131296350;
	
	/**
	 * Commit button view, kept so unbind can clear its click listener.
	 */
	private View view2131296349;
	
	public FindPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;
		
		// A required lookup fails with the quoted field description in its message if the view is
		// missing.
		target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
		target.et_username = finder.findRequiredViewAsType(source, R.id.activity_find_password_editText_username, "field 'et_username'", EditText.class);
		View view;
		// For a click target the view is looked up once, then cast for the field and given a
		// listener, so one lookup serves both the field and onClick.
		view = finder.findRequiredView(source, R.id.activity_find_password_img_delete, "field 'img_delete' and method 'onClick'");
		target.img_delete = finder.castView(view, R.id.activity_find_password_img_delete, "field 'img_delete'", ImageView.class);
		view2131296355 = view;
		// The debouncing listener suppresses rapid repeat clicks before it calls the activity's
		// onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.et_validate = finder.findRequiredViewAsType(source, R.id.activity_find_password_editText_validate, "field 'et_validate'", EditText.class);
		view = finder.findRequiredView(source, R.id.activity_find_password_button_getValidate, "field 'bt_validate' and method 'onClick'");
		target.bt_validate = finder.castView(view, R.id.activity_find_password_button_getValidate, "field 'bt_validate'", TextView.class);
		view2131296350 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.et_password = finder.findRequiredViewAsType(source, R.id.activity_find_password_editText_password, "field 'et_password'", EditText.class);
		target.et_repassword = finder.findRequiredViewAsType(source, R.id.activity_find_password_editText_repassword, "field 'et_repassword'", EditText.class);
		view = finder.findRequiredView(source, R.id.activity_find_password_button_commit, "field 'bt_commit' and method 'onClick'");
		target.bt_commit = finder.castView(view, R.id.activity_find_password_button_commit, "field 'bt_commit'", Button.class);
		view2131296349 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}
	
	@Override public void unbind() {
		T target = this.target;
		// this.target is set to null at the end, so a second call fails this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		target.titleBar = null;
		target.et_username = null;
		target.img_delete = null;
		target.et_validate = null;
		target.bt_validate = null;
		target.et_password = null;
		target.et_repassword = null;
		target.bt_commit = null;
		
		view2131296355.setOnClickListener(null);
		view2131296355 = null;
		view2131296350.setOnClickListener(null);
		view2131296350 = null;
		view2131296349.setOnClickListener(null);
		view2131296349 = null;
		
		this.target = null;
	}
}
