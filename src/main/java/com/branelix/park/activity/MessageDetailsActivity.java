/*
 * Fetches one system message by the id passed in the starting intent and shows its title, date and
 * body. getData posts the request while the loading view is up. The callback fills the text views
 * and shows the content. On a network failure or an unparsable reply it shows an error view whose
 * tap runs getData again. The result code is set as soon as the screen is created.
 */
package com.branelix.park.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.BaseMethod;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.bean.MyMessageBean;
import com.branelix.park.utils.FastJsonUtils;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.recycle.VaryViewHelper;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailsActivity extends BaseActivity {

	@BindView(R.id.title_bar)
	EaseTitleBar titleBar;
	@BindView(R.id.activity_message_deatails_sv)
	ScrollView mScrollView;
	@BindView(R.id.message_detials_title_tv)
	TextView tvTitle;
	@BindView(R.id.message_detials_date_tv)
	TextView tvDate;
	@BindView(R.id.message_detials_content_tv)
	TextView tvContent;

	private VaryViewHelper helper;
	/**
	 * This holds the id read from the intent extra "messageid". It is null when the extra is
	 * absent and is sent unchecked to the request-parameter builder.
	 */
	private String messageid;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_details);
		ButterKnife.bind(this);
		titleBar.leftBack(this);
		titleBar.setTitle("系统消息");
		helper = new VaryViewHelper(mScrollView);
		// Setting the result up front means that however this screen closes, the caller gets code
		// 1001 along with the intent that started it.
		setResult(1001,getIntent());
		messageid = getIntent().getStringExtra("messageid");
		getData(-1);
	}

	/**
	 * Only type -1 shows the loading view first. Both the first call and every retry pass -1.
	 */
	private void getData(int type) {
		if (type == -1) {
			helper.showLoadingView();
		}
		// tag(this) labels the request with this activity, so it can be cancelled by that tag.
		OkHttpUtils
				.post()
				.url(BaseContent.mBaseUrl + "api.php?m=my.systemsdetail").tag(this)
				.params(Z_RequestParams.getMessageDetailsParams(messageid))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						helper.showErrorView(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								getData(-1);
							}
						});
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.e("==========消息详情",response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							// Success requires errno's text to equal "0". Any other value shows
							// errmsg as a toast and leaves the text views unfilled.
							if (TextUtils.equals(jsonObject.getString("errno"), "0")) {
								MyMessageBean myMessageBean = FastJsonUtils.parseObject(jsonObject.getString("rst"), MyMessageBean.class);
								tvTitle.setText(myMessageBean.getTitle());
								tvDate.setText(BaseMethod.getStandardDate2(myMessageBean.getInputtime()));
								tvContent.setText(myMessageBean.getContent());
							} else {
								showToast(jsonObject.getString("errmsg"));
							}
							// The content view is shown on both branches, so an error reply ends
							// on the empty content rather than the error view.
							helper.showDataView();
						} catch (JSONException e) {
							e.printStackTrace();
							helper.showErrorView(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									getData(-1);
								}
							});
						}
					}
				});
	}

	@Override
	public int getStatusBarColor() {
		// This returns a colour resource id, not a colour value.
		return R.color.title_bar_bg;
	}
}
