/*
 * Skeleton screen with a title bar and back action; initView, getData and click handling are empty
 * placeholders to fill in for each screen.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.widget.EaseTitleBar;

public class TemplateActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.title_bar)
	EaseTitleBar titleBar;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_template);
		// Must follow setContentView, since ButterKnife looks up titleBar in the inflated layout;
		// titleBar is null before this.
		ButterKnife.bind(this);
		createStatusBarTextIconColorDepth(true);

		context = this;
		titleBar.setTitle("模板页面");
		titleBar.leftBack(this);
		initView();
		getData();
		createStatusBarTextIconColorDepth(true);
	}

	private void getData() {

	}

	private void initView() {

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	public int getStatusBarColor() {
		// A color resource id, not a color value.
		return R.color.title_bar_bg;
	}

	private void webViewCreate() {
	}
}
