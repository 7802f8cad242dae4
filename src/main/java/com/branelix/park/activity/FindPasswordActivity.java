/*
 * Lets a user reset a forgotten password by phone number. The code button first checks the number,
 * then asks the login.send_pcode endpoint to send a code. On success a 60-second countdown locks
 * the button, and the returned code and the number it was sent to are stored in fields. The commit
 * button then checks the form in a fixed order and posts the number, the MD5 of the new password
 * and the code to login.resetPassword. The screen closes on success. Both requests show a progress
 * dialog while they run and are tagged with the activity.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.MD5Util;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.ValidationUtil;
import com.branelix.park.utils.dialog.DialogUtil;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener{
	@BindView(R.id.title_bar) EaseTitleBar titleBar;
	@BindView(R.id.activity_find_password_editText_username) EditText et_username;
	@BindView(R.id.activity_find_password_img_delete) ImageView img_delete;
	@BindView(R.id.activity_find_password_editText_validate) EditText et_validate;
	@BindView(R.id.activity_find_password_button_getValidate) TextView bt_validate;
	@BindView(R.id.activity_find_password_editText_password) EditText et_password;
	@BindView(R.id.activity_find_password_editText_repassword) EditText et_repassword;
	@BindView(R.id.activity_find_password_button_commit) Button bt_commit;
	
	/**
	 * Phone number the last code was sent to, stored only when a send succeeds. Commit refuses if
	 * the field no longer matches it, so changing the number after sending requires a new code. It
	 * is empty until the first successful send.
	 */
	private String usernameValue = "";
	/**
	 * Code read from the send response. Commit compares the entered code against it as its last
	 * check.
	 */
	private String validateValue = "";
	
	private InputMethodManager imm; // 软键盘管理类
	
	
	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		ButterKnife.bind(this);
		customStatusbarHeightCreate(findViewById(R.id.v_statusBar));
		titleBar.setTitle("忘记密码");
		titleBar.leftBack(this);
		
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// Runs after each edit. The clear icon shows whenever the field is non-empty and hides
		// when it is empty, and the code button text is set to white in every branch.
		et_username.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
			@Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
			@Override public void afterTextChanged(Editable editable) {
				if (ValidationUtil.isPhoneNum(et_username.getText().toString())) {
					bt_validate.setTextColor(getResources().getColor(R.color.white));
					img_delete.setVisibility(View.VISIBLE);
				} else {
					if (!"".equals(et_username.getText().toString())) {
						bt_validate.setTextColor(getResources().getColor(R.color.white));
						img_delete.setVisibility(View.VISIBLE);
					} else {
						img_delete.setVisibility(View.GONE);
						bt_validate.setTextColor(getResources().getColor(R.color.white));
					}
				}
			}
		});
	}

	/**
	 * ButterKnife wires this method to the three clickable views through the generated binding
	 * class.
	 */
	@OnClick({R.id.activity_find_password_img_delete,
			R.id.activity_find_password_button_getValidate,
			R.id.activity_find_password_button_commit})
	@Override public void onClick(View view) {
		switch (view.getId()) {
			case R.id.activity_find_password_img_delete:
				et_username.setText("");
				img_delete.setVisibility(View.GONE);
				bt_validate.setTextColor(getResources().getColor(R.color.text_gray));
				break;
			case R.id.activity_find_password_button_getValidate:
				hideKeyboard();
				if ("".equals(et_username.getText().toString())) {
					showToast("请输入手机号！");
					return;
				} else if (!ValidationUtil.isPhoneNum(et_username.getText().toString())) {
					showToast("手机号格式不正确！");
					return;
				}
				
				bt_commit.setSelected(true);
				sendValidate();
				break;
			case R.id.activity_find_password_button_commit:
				hideKeyboard();
				// Checks stop at the first failure and show a toast. The order is: empty phone,
				// phone format, phone differs from the one the code was sent to, empty code, code
				// format, empty password, password format, repeat mismatch, and finally code
				// differs from the stored one. For example, a complete form whose number was
				// edited after sending stops at the third check.
				if("".equals(et_username.getText().toString())) {
					showToast("请输入手机号！");
					return ;
				} else if(!ValidationUtil.isPhoneNum(et_username.getText().toString())) {
					showToast("手机号格式不正确！");
					return ;
				} else if(!usernameValue.equals(et_username.getText().toString())) {
					showToast("请先获取验证码！");
					return ;
				} else if("".equals(et_validate.getText().toString())) {
					showToast("请输入验证码！");
					return ;
				} else if(!ValidationUtil.isCaptcha(et_validate.getText().toString())) {
					showToast("验证码格式不正确！");
					return ;
				} else if("".equals(et_password.getText().toString())) {
					showToast("请输入密码！");
					return ;
				} else if(!ValidationUtil.isPassword(et_password.getText().toString())) {
					showToast("密码格式不正确！");
					return ;
				} else if(!et_repassword.getText().toString().equals(et_password.getText().toString())) {
					showToast("两次输入密码不一致");
					return ;
				} else if (!et_validate.getText().toString().equals(validateValue)) {
					showToast("验证码不正确！");
					return ;
				}
				goFindPassword();
				break;
		}
	}
	
	/**
	 * The code button is disabled before the request so repeated taps cannot start parallel sends.
	 * It is re-enabled on a network error or a non-zero errno; after a success the countdown's
	 * onFinish re-enables it.
	 */
	private void sendValidate() {
		bt_validate.setClickable(false);
		CustomProgress.show(this,"获取中...",true,null);
		
		OkHttpUtils
				.post()
				.url(BaseContent.mBaseUrl + "api.php?m=login.send_pcode")
				.tag(this)
				.params(Z_RequestParams.getSendCode("2", et_username.getText().toString()))
				.build()
				.execute(new StringCallback() {
					@Override public void onError(Call call, Exception e, int i) {
						CustomProgress.hideProgress();
						bt_validate.setClickable(true);
					}
					
					@Override public void onResponse(String response, int id) {
						LogUtils.e("==========获取验证码", response);
						CustomProgress.hideProgress();
						try {
							JSONObject json = new JSONObject(response);
							// An errno of "0" marks success. The rst field holds JSON as a string,
							// so it is parsed a second time to read code.
							if (TextUtils.equals(json.getString("errno"),"0")) {
								timer();
								JSONObject rstJson = new JSONObject(json.getString("rst"));
								validateValue = rstJson.getString("code");
								// The number is captured when the response arrives, and this is
								// the value commit later compares against.
								usernameValue = et_username.getText().toString();
								showToast(json.getString("errmsg"));
							} else {
								DialogUtil.showCustomDialog(
										FindPasswordActivity.this,
										json.getString("errmsg"),
										"确定", null, new DialogUtil.MyCustomDialogListener() {
											@Override public void ok() {}
											
											@Override public void no(DialogInterface dialogInterface) {}
										});
								et_username.setEnabled(true);
								bt_validate.setClickable(true);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}
	
	private void timer() {
		// 60000 ms in total with 1000 ms ticks gives a 60-second countdown shown in whole seconds.
		MyCount mc = new MyCount(60000, 1000);
		bt_commit.setSelected(true);
		mc.start();
	}
	
	/**
	 * An inner class, so its callbacks can reach the activity's views. onFinish turns the button
	 * into a resend button and re-enables the phone field.
	 */
	class MyCount extends CountDownTimer {
		
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		
		@Override public void onFinish() {
			bt_validate.setTextColor(getResources().getColor(R.color.white));
			bt_validate.setSelected(false);
			bt_validate.setText("重发验证码");
			bt_validate.setClickable(true);
			et_username.setEnabled(true);
		}
		
		@Override public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, so 59400 ms left shows as "59s".
			bt_validate.setText(millisUntilFinished / 1000 + "s");
			bt_validate.setTextColor(UIUtils.getColor(R.color.white));
		}
	}
	
	private void goFindPassword() {
		CustomProgress.show(this,"找回中...",true,null);
		
		OkHttpUtils
				.post()
				.url(BaseContent.mBaseUrl + "api.php?m=login.resetPassword")
				.tag(this)
				.params(Z_RequestParams.getFindPwd(et_username.getText().toString(),
						MD5Util.toMD5_32(et_password.getText().toString()), et_validate.getText().toString()))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int i) {
						CustomProgress.hideProgress();
					}
					
					@Override
					public void onResponse(String response, int id) {
						LogUtils.e("==========找回密码", response);
						CustomProgress.hideProgress();
						try {
							JSONObject json = new JSONObject(response);
							// On success the server message is shown as a toast and the activity
							// finishes. On failure the message is shown in a dialog.
							if (TextUtils.equals(json.getString("errno"),"0")) {
								showToast(json.getString("errmsg"));
								Intent intent = new Intent();

								intent.putExtra("username", et_username.getText().toString());
								finish();
							} else {
								DialogUtil.showCustomDialog(
										FindPasswordActivity.this,
										json.getString("errmsg"),
										"确定", null, new DialogUtil.MyCustomDialogListener() {
											@Override public void ok() {}
											
											@Override public void no(DialogInterface dialogInterface) {}
										});
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * A touch-down that reaches the activity hides the soft keyboard of the focused view and
	 * consumes the event. Other actions, or no focused window, return false.
	 */
	@Override public boolean onTouchEvent(MotionEvent me) {
		if (me.getAction() == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Posting with zero delay runs the status-bar colour change on a later pass of the main
		// looper, after onResume has returned.
		new Handler().postDelayed(new Runnable() {
			@Override public void run() {
				createStatusBarTextIconColorDepth(true);
			}
		}, 0);
	}
	
	/**
	 * 顶部状态栏颜色
	 */
	@Override public int getStatusBarColor() {
		return R.color.title_bar_bg;
	}
}
