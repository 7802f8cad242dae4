/*
 * Links an external account to a phone-number account through two chained requests. The bind
 * button checks the phone and password fields. goLogin then posts the phone and an MD5 hash of the
 * password to sys/multiLogin. Only when that reply has errno "0" does it save the returned profile
 * fields to shared preferences, post a LoginEvent and call goBindThird. goBindThird posts the
 * login type, the incoming id and the same credentials to the bind endpoint, and a successful bind
 * opens MainActivity and closes this screen.
 */
package com.branelix.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.event.LoginEvent;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.MD5Util;
import com.branelix.park.utils.ValidationUtil;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BindActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_bind_editText_username)
    EditText et_username;
    @BindView(R.id.activity_bind_editText_password)
    EditText et_password;
    @BindView(R.id.activity_bind_button_bind)
    Button bt_commit;
    private InputMethodManager imm;
    /**
     * Id of the account to link, taken from the "id" extra. It is null when the extra is missing
     * and is sent unchanged by goBindThird.
     */
    private String bindId;
    /**
     * Static, so it belongs to the class rather than to this screen. Each onCreate overwrites it
     * with the "loginType" extra, and goBindThird reads whatever value it holds when the bind
     * request is built.
     */
    private static String type;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        ButterKnife.bind(this);
        titleBar.setTitle("绑定账号");
        titleBar.leftBack(this);

        bindId = getIntent().getStringExtra("id");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        bt_commit.setOnClickListener(this);
        type = getIntent().getStringExtra("loginType");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_bind_button_bind:
                hideKeyboard();
                // The checks run in order and the first failure shows its toast and stops, so
                // goLogin runs only when all four pass. The empty checks compare with an exact
                // empty string, so a field holding only spaces falls through to the format check
                // instead.
                if ("".equals(et_username.getText().toString())) {
                    showToast("请输入手机号！");
                } else if (!ValidationUtil.isPhoneNum(et_username.getText().toString())) {
                    showToast("手机号格式不正确！");
                } else if ("".equals(et_password.getText().toString())) {
                    showToast("请输入密码！");
                } else if (!ValidationUtil.isPassword(et_password.getText().toString())) {
                    showToast("密码格式不正确！");
                }  else {
                    goLogin();
                }
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity sees only touches that no view consumed. On a press while some view has
        // focus it hides the keyboard and returns true; every other event returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
        }
        return false;
    }


    private void goLogin(){
        // Both callbacks hide the dialog, so it closes whether the login succeeds, is refused or
        // fails on the network.
        CustomProgress.show(this, "登录中...", true, null);
        PostFormBuilder builder = OkHttpUtils.post()
                .url(BaseContent.mBaseUrl + "sys/multiLogin")
                .tag(this);
        // The password is sent only as its MD5 hash. Both field values are read again here, at the
        // moment of the request.
        builder.params(Z_RequestParams.getLoginParams(et_username.getText().toString(),
                        MD5Util.toMD5_32(et_password.getText().toString())))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgress.hideProgress();
                showToast("网络错误，请稍后重试！");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("==========登录", response);
                CustomProgress.hideProgress();
                try {
                    JSONObject json = new JSONObject(response);
                    // errno is compared as a string, so only a reply with errno "0" counts as
                    // success. A missing errno key throws JSONException and lands in the catch
                    // below.
                    if (TextUtils.equals(json.getString("errno"), "0")) {
                        MyApplication.getInstance().getBaseSharePreference().saveUsername(et_username.getText().toString());
                        // rst holds the user object as a JSON string, so it is parsed a second
                        // time. Each getString throws if its key is absent, which stops the
                        // remaining saves partway and skips the event and the bind call, leaving
                        // the earlier fields already saved.
                        JSONObject data = new JSONObject(json.getString("rst"));
                        MyApplication.getInstance().getBaseSharePreference().saveToken(data.getString("access_token"));//保存令牌
                        MyApplication.getInstance().getBaseSharePreference().saveUserId(data.getString("uid"));
                        MyApplication.getInstance().getBaseSharePreference().saveVipStatus(data.getString("is_vip"));
                        MyApplication.getInstance().getBaseSharePreference().saveUUId(data.getString("uuid"));
                        MyApplication.getInstance().getBaseSharePreference().saveAvatar(data.getString("avatar"));
                        MyApplication.getInstance().getBaseSharePreference().saveRealname(data.getString("realName"));
                        MyApplication.getInstance().getBaseSharePreference().saveUserSex(data.getString("sex"));
                        MyApplication.getInstance().getBaseSharePreference().saveUserBirthday(data.getString("birthday"));
                        MyApplication.getInstance().getBaseSharePreference().saveCertified(data.getString("certified"));
                        MyApplication.getInstance().getBaseSharePreference().saveIsDriver(data.getString("isdriver"));

                        // Posted before the bind request, so subscribers learn of the login even
                        // if binding then fails.
                        EventBus.getDefault().post(new LoginEvent());
                        goBindThird();
                    } else {
                        showToast(json.getString("errmsg"));
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed. The progress dialog is already gone and the
                    // user gets no message.
                    e.printStackTrace();
                }
            }
        });
    }

    private void goBindThird(){
        // Shows no progress dialog of its own; the one from goLogin was already hidden before this
        // call.
        PostFormBuilder builder1 = OkHttpUtils.post()
                .url(BaseContent.mBaseUrl + "api-m/multiuser-anon/insertOrUpdateMultiUser")
                .tag(this);
        builder1.params(Z_RequestParams.getBindWxParams(type, bindId,
                        et_username.getText().toString(),
                        MD5Util.toMD5_32(et_password.getText().toString())))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络错误，请稍后重试！");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("==========绑定第三方账号", response);
                try {
                    JSONObject json = new JSONObject(response);
                    if (TextUtils.equals(json.getString("errno"), "0")) {
                        showToast(json.getString("errmsg"));
                        Intent intent = new Intent(BindActivity.this,MainActivity.class);
                        // With CLEAR_TOP, if MainActivity is already in the task, the activities
                        // above it are cleared instead of a new copy being stacked on top.
                        // mainIndex 0 is passed for MainActivity to read.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("mainIndex",0);
                        startActivity(intent);
                        // Finishing removes this screen, so Back does not return to the bind form.
                        finish();
                    } else {
                        showToast(json.getString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }


}
