/*
 * Runs the login screen. It either validates a phone number and password and posts them to
 * sys/multiLogin, or runs a QQ or WeChat authorization through ShareSDK and LoginApi and posts the
 * platform user id to the same endpoint. onCreate initializes ShareSDK, creates both platform
 * objects and shows the privacy dialog, whose buttons set vCheck; the password login checks vCheck
 * before anything else. On success the token and other values go into the application's shared
 * preferences, MainActivity opens with the mainIndex received at launch, and this screen finishes.
 * The loginType field must be set in onClick before thirdlogin builds its request.
 */
package com.branelix.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.event.LoginEvent;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.ValidationUtil;
import com.branelix.park.utils.thirdlogin.LoginApi;
import com.branelix.park.utils.thirdlogin.OnLoginListener;
import com.branelix.park.utils.thirdlogin.Tool;
import com.branelix.park.utils.toast.ToastUtils;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.branelix.park.widget.UserPrivacyAgreeDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so a single onClick serves every tappable view; the ButterKnife
 * binding attaches a listener for each id listed on onClick.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_login_editText_username)
    EditText et_username1;
    @BindView(R.id.activity_login_editText_password)
    EditText et_password1;
    @BindView(R.id.activity_login_ll_extra)
    LinearLayout ll_extra;
    @BindView(R.id.activity_register_imageView_agree)
    ImageView iv_agree;
    @BindView(R.id.vCheck)
    CheckBox vCheck;

    /**
     * Read from the launching intent's "mainIndex" extra and passed unchanged to MainActivity
     * after either kind of successful login.
     */
    private int mainIndex;//启动哪个首页
    /**
     * Shared by several branches; each branch assigns a fresh Intent before using it.
     */
    private Intent intent;
    private Platform pfWX;
    private Platform pfQQ;
    /**
     * Platform looked up by the name LoginApi reports after authorization; the errno "4" branch
     * reads its stored user id, nickname and icon.
     */
    private Platform pf;

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        fullScreen(this);
        titleBar.setTitle("登录");
        titleBar.leftBack(this);

        // Falls back to 2 when the caller supplied no "mainIndex" extra.
        mainIndex = getIntent().getIntExtra("mainIndex", 2);
        iv_agree.setSelected(true);

        // ShareSDK is initialized before the Wechat and QQ platform objects are built from this
        // context.
        ShareSDK.initSDK(this);
        pfWX = new Wechat(this);
        pfQQ = new QQ(this);

        //隐私提示框
        startDialog();
    }

    /**
     * Set to "qq" or "wx" by the matching icon click before login starts; thirdlogin sends it to
     * the server and forwards it to ThirdLoginActivity.
     */
    private String loginType;
    /**
     * ShareSDK name of the tapped platform, passed to login as the platform to authorize.
     */
    private String name;

    /**
     * Shows the privacy agreement dialog. Agreeing checks vCheck and declining unchecks it, so the
     * most recent dialog answer decides whether password login can proceed. It is called from
     * onCreate and again from the agreement link.
     */
    private void startDialog() {
        UserPrivacyAgreeDialog dialog = new UserPrivacyAgreeDialog();
        dialog.noOnClickListener(view -> {
            vCheck.setChecked(false);
            dialog.dismiss();
        });
        dialog.yesOnClickListener(view -> {
            vCheck.setChecked(true);
            dialog.dismiss();
        });
        dialog.show(getSupportFragmentManager(), "aaa");
    }

    @OnClick({R.id.activity_login_textView_goRegister,
            R.id.activity_login_textView_goPassword,
            R.id.activity_login_button_login,
            R.id.login_img_qq,
            R.id.login_img_weixin,
            R.id.activity_register_imageView_agree,
            R.id.activity_register_textView_agreement
    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_login_textView_goRegister:
                intent = new Intent(this, RegisterActivity.class);
                // Opens registration with request code 1001.
                startActivityForResult(intent, 1001);
                break;
            case R.id.activity_login_textView_goPassword:
                RegisterActivity.startUI(this, true);
                break;
            case R.id.activity_login_button_login:
                // Checks run in this order: agreement, then the keyboard is hidden, then phone
                // empty, phone format, password empty, password format. The first failure shows
                // its toast and returns without sending a request.
                if (!vCheck.isChecked()) {
                    ToastUtils.showLongToast("您还未同意用户隐私协议，暂不能使用");
                    return;
                }
                hideKeyboard();
                if (TextUtils.isEmpty(et_username1.getText().toString())) {
                    showToast("请输入手机号！");
                    return;
                }
                if (!ValidationUtil.isPhoneNum(et_username1.getText().toString())) {
                    showToast("手机号格式不正确！");
                    return;
                }

                if (TextUtils.isEmpty(et_password1.getText().toString())) {
                    showToast("请输入密码！");
                    return;
                }

                if (!ValidationUtil.isPassword(et_password1.getText().toString())) {
                    showToast("密码格式不正确！");
                    return;
                }
                goLogin();
                break;

            case R.id.activity_register_imageView_agree:
                // Flips the image's selected state on each tap; it starts selected in onCreate.
                if (iv_agree.isSelected())
                    iv_agree.setSelected(false);
                else
                    iv_agree.setSelected(true);
                break;

            case R.id.activity_register_textView_agreement:
                startDialog();
                break;

            case R.id.login_img_qq:
                // loginType and name are written before the client check, so they hold the last
                // tapped platform even when that check fails.
                loginType = "qq";
                name = pfQQ.getName();
                // When Tool.canGetUserInfo rejects the platform, only a toast is shown and no
                // authorization starts.
                if (!Tool.canGetUserInfo(pfQQ)) {
                    showToast("请先安装QQ客户端！");
                } else {
                    login(name);
                }
                break;

            case R.id.login_img_weixin:
                loginType = "wx";
                name = pfWX.getName();
                if (!Tool.canGetUserInfo(pfWX)) {
                    showToast("请安装微信客户端");
                } else {
                    login(name);
                }
                break;
        }
    }

    /**
     * 自己的登录
     */
    private void goLogin() {

        // The returned progress instance is kept so that both callbacks can dismiss this exact
        // dialog.
        CustomProgress showProgress = CustomProgress.show(this, "登录中...", true, null);
        String username = et_username1.getText().toString();
        String password = et_password1.getText().toString();

        HashMap<String, String> map = new HashMap<>();

        map.put("username", username);
        map.put("password", password);
        // type and siteId are fixed at "1" for password login.
        map.put("type", "1");
        map.put("siteId", "1");

        // Tagging the request with this activity lets OkHttpUtils find it by tag.
        OkHttpUtils.post().url(BaseContent.apiBaseUrl + "sys/multiLogin")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showProgress.dismiss();
                        showToast("登录异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        showProgress.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // JSONObject.getString throws JSONException when a key is missing. A
                            // response without ret, data, access_token or msg therefore reaches
                            // the catch and shows 登录异常. The 登录失败 fallback below only replaces a
                            // msg that is present but empty.
                            String ret = jsonObject.getString("ret");
                            // Only a ret of "200" counts as success; for example,
                            // {"ret":"500","msg":""} shows 登录失败.
                            if (TextUtils.equals(ret, "200")) {
                                showToast("登录成功！");
                                MyApplication.getInstance().getBaseSharePreference().saveUsername(et_username1.getText().toString());
                                // data is read as a string and parsed again into its own object
                                // before the token is taken from it.
                                JSONObject data = new JSONObject(jsonObject.getString("data"));
                                MyApplication.getInstance().getBaseSharePreference().saveToken(data.getString("access_token"));//保存令牌
                                intent = new Intent(LoginActivity.this, MainActivity.class);
                                // CLEAR_TOP removes any activities above an existing MainActivity
                                // in the task, and finish() then takes this screen off the back
                                // stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("mainIndex", mainIndex);
                                startActivity(intent);
                                finish();
                            } else {
                                String msgs = jsonObject.getString("msg");
                                if (TextUtils.isEmpty(msgs)) {
                                    msgs = "登录失败";
                                }
                                showToast(msgs);
                                showProgress.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtils.e("debug", "" + e.toString());
                            showToast("登录异常");
                            showProgress.dismiss();
                        }
                    }
                });

    }

    /**
     * 第三方登录
     *
     * @param name
     */
    private void login(String name) {
        // Starts authorization on the named ShareSDK platform through LoginApi. When LoginApi
        // calls onLogin, the platform name it reports is handed to thirdlogin, which makes the
        // server request.
        LoginApi api = new LoginApi();
        api.setPlatform(name);
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String s, HashMap<String, Object> hashMap) {
                thirdlogin(s);//第三方登录接口
                return true;
            }
        });
        api.login(LoginActivity.this);
    }

    /**
     * Shows the static progress dialog, resolves the platform by name and posts loginType with
     * that platform's stored user id through Z_RequestParams. Unlike goLogin, success here is
     * errno "0", with the profile under "rst".
     */
    private void thirdlogin(String name) {
        CustomProgress.show(LoginActivity.this, "加载中", true, null);
        pf = ShareSDK.getPlatform(name);

        OkHttpUtils.post().url(BaseContent.apiBaseUrl + "sys/multiLogin")
                .tag(this)
                .params(Z_RequestParams.getThirdLoginParams(loginType, pf.getDb().getUserId()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This path uses the static CustomProgress dialog rather than a kept
                        // instance, so each callback checks dialogIshowing before hiding it.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("登录异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String errno = jsonObject.getString("errno");
                            // errno is compared as a string: "0" means success, "4" opens
                            // ThirdLoginActivity, and anything else shows 登录失败.
                            if (TextUtils.equals(errno, "0")) {
                                showToast("登录成功！");
                                // The username saved here is whatever is in the phone field, which
                                // may be empty on a QQ or WeChat login.
                                MyApplication.getInstance().getBaseSharePreference().saveUsername(et_username1.getText().toString());
                                JSONObject data = new JSONObject(jsonObject.getString("rst"));
                                MyApplication.getInstance().getBaseSharePreference().saveToken(data.getString("access_token"));//保存令牌
                                // Every listed profile key must be present. If one is missing, for
                                // example is_vip, getString throws after the earlier values were
                                // already saved, and the catch shows 登录异常.
                                MyApplication.getInstance().getBaseSharePreference().saveUserId(data.getString("id"));//保存用户id
                                MyApplication.getInstance().getBaseSharePreference().saveVipStatus(data.getString("is_vip"));
                                MyApplication.getInstance().getBaseSharePreference().saveUUId(data.getString("uuid"));//保存用户uuid
                                MyApplication.getInstance().getBaseSharePreference().saveAvatar(data.getString("avatar"));//用户头像
                                MyApplication.getInstance().getBaseSharePreference().saveRealname(data.getString("nickname"));
                                MyApplication.getInstance().getBaseSharePreference().saveUserSex(data.getString("sex"));//用户性别
                                MyApplication.getInstance().getBaseSharePreference().saveUserBirthday(data.getString("birthday"));//用户生日
                                MyApplication.getInstance().getBaseSharePreference().saveCertified(data.getString("certified"));//是否实名认证
                                MyApplication.getInstance().getBaseSharePreference().saveIsDriver(data.getString("isdriver"));//是否专业司机
                                // LoginEvent is posted on the default EventBus before navigation,
                                // so subscribers learn of the login.
                                EventBus.getDefault().post(new LoginEvent());
                                intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("mainIndex", mainIndex);
                                startActivity(intent);
                                finish();
                            } else if ("4".equals(jsonObject.getString("errno"))) {
                                Intent i = new Intent(LoginActivity.this, ThirdLoginActivity.class);
                                i.putExtra("id", pf.getDb().getUserId());
                                i.putExtra("nickname", pf.getDb().get("nickname"));
                                i.putExtra("avatar", pf.getDb().getUserIcon());
                                i.putExtra("loginType", loginType);
                                startActivity(i);
                            } else {
                                showToast("登录失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("登录异常");
                        }
                    }
                });
    }

    private void getTokenData() {
        String accessToken = "YOUR_ACCESS_TOKEN";
        CustomProgress.show(this, "加载中", true, null);
        OkHttpUtils.get().url(BaseContent.apiBaseUrl + "api-m/users/current")
                .tag(this)
                .addParams("access_token", accessToken)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("============", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
