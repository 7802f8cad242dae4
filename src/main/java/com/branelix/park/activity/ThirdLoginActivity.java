/*
 * Shows a third-party login's avatar and nickname and asks the user to either register a new
 * account or bind an existing one. onCreate reads id, nickname, avatar and loginType from the
 * launching Intent. The two buttons pass only id and loginType on, to RegisterActivity or
 * BindActivity.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.widget.CircleImageView;
import com.branelix.park.widget.EaseTitleBar;

/**
 * 第三方登录绑定页面
 *
 */
public class ThirdLoginActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.title_bar)
	EaseTitleBar titleBar;
	@BindView(R.id.activity_third_login_circleImageView)
	CircleImageView civ_portrait;
	@BindView(R.id.activity_third_login_textView_nickName)
	TextView tv_nickname;
	@BindView(R.id.activity_third_login_textView_content)
	TextView tv_content;
	@BindView(R.id.activity_third_login_button_register)
	Button bt_register;
	@BindView(R.id.activity_third_login_button_bind)
	Button bt_bind;
	private Intent intent;
	private String id,nickname,avatar,loginType;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third_login);
		ButterKnife.bind(this);
		titleBar.setTitle("联合登录");
		titleBar.leftBack(this);

		//接收传过来的数据
		id = getIntent().getStringExtra("id");
		nickname = getIntent().getStringExtra("nickname");
		avatar = getIntent().getStringExtra("avatar");
		loginType = getIntent().getStringExtra("loginType");
		bt_register.setOnClickListener(this);
		bt_bind.setOnClickListener(this);

		// Only loginType values "qq" and "wx" change the text; any other value, including null,
		// leaves whatever text the layout defines.
		if ("qq".equals(loginType)) {
			tv_content.setText("您正在使用QQ进行登录，请先关联已拥有的示例出行账号");
		} else if ("wx".equals(loginType)) {
			tv_content.setText("您正在使用微信进行登录，请先关联已拥有的示例出行账号");
		}
		// Loads the avatar into the circular image through Glide. When the nickname extra is
		// absent it is null, and setText then shows nothing.
		Glide.with(this).load(avatar).into(civ_portrait);
		tv_nickname.setText(nickname);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 注册
			case R.id.activity_third_login_button_register:
				// The intent field is overwritten on each click. Both targets receive the same two
				// extras, so they must read "id" and "loginType".
				intent = new Intent(ThirdLoginActivity.this,RegisterActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("loginType",loginType);
				startActivity(intent);
				break;
			//绑定
			case R.id.activity_third_login_button_bind:
				intent = new Intent(ThirdLoginActivity.this,BindActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("loginType",loginType);
				startActivity(intent);
				break;
			default:
				break;
		}

	}

	@Override
	public int getStatusBarColor() {
		return R.color.title_bar_bg;
	}
}
