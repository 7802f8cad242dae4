/*
 * Binds a membership card to the current account. The button's onClick checks the card number and
 * holder name, then getDetailData posts both, trimmed, to api.php?m=my.bindcard. When the reply's
 * errno is "0" it posts a RefreshMyEvent and the screen finishes. The server's errmsg is toasted
 * for every reply that parses.
 */
package com.branelix.park.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.S_RequestParams;
import com.branelix.park.event.RefreshMyEvent;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定卡
 */
public class BindCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.vip_card_number)
    EditText vipCardNumber;
    @BindView(R.id.vip_card_holder)
    EditText vipCardHolder;
    @BindView(R.id.bind_card_button)
    Button bindCardButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        ButterKnife.bind(this);
        titleBar.setTitle("绑定旅居卡");
        titleBar.leftBack(this);
        // The button is the only view given this listener, so onClick does not look at the view
        // id.
        bindCardButton.setOnClickListener(this);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    public void onClick(View v) {
        // All checks use trimmed text. A number of " 1234567890123 " trims to 13 characters and
        // passes, while 12 or 14 characters fail; only the length is checked, not which characters
        // they are.
        if (TextUtils.isEmpty(vipCardNumber.getText().toString().trim())) {
            showToast("请输入会员卡号");
            return;
        }
        if (vipCardNumber.getText().toString().trim().length() != 13) {
            showToast("请输入正确的会员卡号");
            return;
        }
        if (TextUtils.isEmpty(vipCardHolder.getText().toString().trim())) {
            showToast("姓名不能为空");
            return;
        }
        getDetailData();
    }

    private void getDetailData() {
        CustomProgress.show(this, "加载中", true, null);
        PostFormBuilder builder = OkHttpUtils.post()
                .url(BaseContent.mBaseUrl + "api.php?m=my.bindcard")
                .tag(this);
        // The holder name is passed first and the card number second.
        builder.params(S_RequestParams.BindVipCard(
                vipCardHolder.getText().toString().trim(),
                vipCardNumber.getText().toString().trim()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Hidden only if still showing, so a dialog already closed elsewhere is
                        // left alone.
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
                            JSONObject json = new JSONObject(response);
                            // A missing errno or errmsg key throws JSONException, which is only
                            // printed, so the user sees no toast.
                            if (json.getString("errno").equals("0")) {
                                EventBus.getDefault().post(new RefreshMyEvent());
                                finish();
                            }
                            // Runs after finish() as well, so on success the message shows while
                            // the screen is closing.
                            showToast(json.getString("errmsg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
