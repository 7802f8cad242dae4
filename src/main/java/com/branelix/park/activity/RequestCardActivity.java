/*
 * Collects an applicant's name and phone plus an optional referrer name and phone, then checks
 * them when the button is clicked. It posts the four trimmed values to the "my.membercard"
 * endpoint while a progress dialog is shown. The dialog is closed in both callbacks. When the
 * response's errno is "0" it opens RequestCardSuccessActivity and closes itself. The response's
 * errmsg is shown as a toast in every parsed case.
 */
package com.branelix.park.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.utils.ValidationUtil;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.real_telephone)
    EditText realTelephone;
    /**
     * The two referrer fields are never checked; they are trimmed and sent even when empty.
     */
    @BindView(R.id.real_recommend)
    EditText realRecommend;
    @BindView(R.id.real_recommend_telephone)
    EditText realRecommendTelephone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_card);
        ButterKnife.bind(this);

        titleBar.setTitle("申请办卡");
        titleBar.leftBack(this);

    }

    @OnClick(R.id.activity_request_card_btn)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_request_card_btn:
                // Checks use trimmed text, so a name or phone made only of spaces counts as empty.
                if (TextUtils.isEmpty(realName.getText().toString().trim())){
                    showToast("姓名不能为空");
                } else {
                    if (TextUtils.isEmpty(realTelephone.getText().toString().trim())) {
                        showToast("请输入手机号！");
                    } else {
                        if (!ValidationUtil.isPhoneNum(realTelephone.getText().toString().trim())) {
                            showToast("手机号格式不正确！");
                        } else {
                            getDetailData();
                        }
                    }
                }
                break;
        }
    }

    private void getDetailData() {
        // The dialog opens before the request and is closed in both onError and onResponse.
        CustomProgress.show(this, "加载中", true, null);
        OkHttpUtils
                .post()
                .url(BaseContent.mBaseUrl + "api.php?m=my.membercard")
                .tag(this)
                .params(S_RequestParams.ApplyVipCard(realName.getText().toString().trim(),
                        realTelephone.getText().toString().trim(),
                        realRecommend.getText().toString().trim(),
                        realRecommendTelephone.getText().toString().trim()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Closed only when still showing, so hideProgress is not called on a
                        // dialog that is already gone.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("网络请求超时");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // errno is compared as a string. A missing key or a non-JSON body
                            // throws JSONException, which is caught below, so neither screen
                            // change nor toast happens.
                            if (jsonObject.getString("errno").equals("0")) {
                                startActivity(RequestCardSuccessActivity.class);
                                finish();
                            }
                            // finish does not end this method, so the errmsg toast still shows
                            // after a successful "0" as well.
                            showToast(jsonObject.getString("errmsg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Gives the base activity the colour resource for the status bar behind the title bar.
     */
    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
