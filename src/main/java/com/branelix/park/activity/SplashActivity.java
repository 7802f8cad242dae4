/*
 * Shows the splash screen for about 1.5 seconds, then opens either the welcome screen or the main
 * screen. A background thread does the wait and compares the app version with the welcome version
 * read from shared preferences. It then posts a message to MyHandler, which runs on the main
 * thread and starts the next activity. MyHandler holds the activity weakly and ignores messages
 * once the activity is gone or finishing.
 */
package com.branelix.park.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.branelix.park.MyApplication;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.utils.SystemUtil;

import java.lang.ref.WeakReference;

public class SplashActivity extends Activity {
	private static final int MSG_START_MAIN_ACTIVITY = 1;
	private static final int MSG_START_WELCOME_ACTIVITY = 2;
	private MyHandler handler;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// Created here on the main thread so its messages are handled there, where starting
		// activities is allowed. It must exist before dealSplash starts the thread that uses it.
		handler = new MyHandler(this);
		dealSplash();
	}

	//延时后进入欢迎页（版本变化时）或主页
	private void dealSplash() {
		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					sleep(1500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (!SystemUtil.getVersion(SplashActivity.this).equals(MyApplication.getInstance().getBaseSharePreference().readWelcomeVer())) {
					handler.sendEmptyMessage(MSG_START_WELCOME_ACTIVITY);
				} else {
					handler.sendEmptyMessage(MSG_START_MAIN_ACTIVITY);
				}
			}
		}.start();
	}

	public static class MyHandler extends Handler {
		WeakReference<SplashActivity> weakReference;

		MyHandler(SplashActivity splashActivity) {
			weakReference = new WeakReference<>(splashActivity);
		}

		@Override
		public void handleMessage(Message msg) {
			SplashActivity activity = weakReference.get();
			if (activity == null || activity.isFinishing()) {
				return;
			}
			switch (msg.what) {
				case MSG_START_MAIN_ACTIVITY:
					Intent intent = new Intent(activity, MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					activity.finish();
					break;
				case MSG_START_WELCOME_ACTIVITY:
					activity.startActivity(new Intent(activity, WelcomeActivity.class));
					activity.finish();
					break;
			}
			super.handleMessage(msg);
		}
	}
}
