/*
 * Plain Activity rather than BaseActivity, so it brings its own showToast. It holds a network
 * request template that parses a JSON reply, plus empty click and view-setup hooks.
 */
package com.branelix.park.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.park.R;
import com.branelix.park.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateTranslucentActivity extends Activity implements View.OnClickListener {
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_template_translucent);
		context = this;
		initView();
	}


	/**
	 * 请求网络数据模板
	 */
	private void getNetRequsetTemplateMethod() {
		Map<String, String> params = new LinkedHashMap<>();
		String url = "";
		OkHttpUtils.get()
				.url(url)
				.tag(this)
				.params(params)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onResponse(String response, int id) {
						try {
							// getString and getJSONObject throw JSONException when the key is
							// missing, which lands in the catch; optString instead yields a
							// default for a missing xx.
							JSONObject jsonObject = new JSONObject(response);
							if (TextUtils.equals(jsonObject.getString("return_code"), "success")) {
								JSONObject objectData = jsonObject.getJSONObject("data");
								String dataContent = objectData.optString("xx");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Call call, Exception e, int id) {

					}
				});
	}

	public void showToast(String text) {
		// Inflated with no parent because the toast holds the view. The layout must contain
		// toast_tv, or findViewById returns null and setText fails.
		View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
		TextView toastTv = (TextView) toastRoot.findViewById(R.id.toast_tv);
		toastTv.setText(text);
		Toast toast = new Toast(this);
		// The offset is measured from the top, so half the screen height places the toast near the
		// middle. On a 1920-pixel-tall screen it sits 960 pixels down.
		toast.setGravity(Gravity.TOP, 0, UIUtils.getScreenHeight() / 2);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastRoot);
		toast.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	private void initView() {

	}


}
