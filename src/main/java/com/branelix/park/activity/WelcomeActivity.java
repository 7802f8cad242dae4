/*
 * First-run intro screen that pages through full-screen images in a ViewPager. When the last page
 * is selected it shows the start button and saves the current app version as the welcome version.
 * The button opens MainActivity and closes this screen.
 */
package com.branelix.park.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.adapter.WelcomeViewPagerAdapter;
import com.branelix.park.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎界面
 */
@SuppressLint("NewApi")
public class WelcomeActivity extends Activity implements View.OnClickListener{
	private ViewPager viewPager;
	private Button launcher_btn;
	/**
	 * One intro page is built for each drawable here, so adding an entry adds a page.
	 */
	private int[] images_id = {R.drawable.welcome1, R.drawable.welcome2};
	private List<View> list;
	private WelcomeViewPagerAdapter adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		ImmersionBar.with(this)
				.transparentStatusBar()  //透明状态栏
				.init();
		list=new ArrayList<View>();
		viewPager=(ViewPager)findViewById(R.id.launcher_viewpager);
		launcher_btn=(Button)findViewById(R.id.launcher_btn);
		launcher_btn.setOnClickListener(this);
		for(int i=0;i<images_id.length;i++){
			ImageView iv=new ImageView(this);
			iv.setImageResource(images_id[i]);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// Each page fills the pager and FIT_XY stretches the image to it, ignoring its aspect
			// ratio.
			iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			list.add(iv);
		}
		adapter=new WelcomeViewPagerAdapter(list);
		viewPager.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// With 2 images the last index is 1; the version is saved on every visit to that
				// page, not only the first.
				if(position==list.size()-1){
					launcher_btn.setVisibility(View.VISIBLE);
					MyApplication.getInstance().getBaseSharePreference().saveWelcomeVer(SystemUtil.getVersion(WelcomeActivity.this));
				}else{
					launcher_btn.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	protected void onRestart() {
		// Coming back to this activity after it was stopped closes it instead of showing the intro
		// again.
		super.onRestart();
		this.finish();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.launcher_btn:
				// The start button is the only way forward; once MainActivity starts, this screen
				// finishes.
				Intent intent=new Intent(this,MainActivity.class);
				startActivity(intent);
				finish();
				break;
		}
	}
}
