/*
 * Screen where a signed-in user changes their password. onCreate inflates the layout, binds the
 * views and sets up the title bar. The button click runs a fixed chain of checks on the three
 * inputs, and the first failing check shows a toast and stops. When every check passes, the old
 * and new passwords are MD5 hashed and posted to the server under a progress dialog. The JSON
 * reply either closes the screen or shows the server's message in a dialog.
 */
package com.branelix.park.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.park.R;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.base.BaseContent;
import com.branelix.park.base.Z_RequestParams;
import com.branelix.park.utils.LogUtils;
import com.branelix.park.utils.MD5Util;
import com.branelix.park.utils.ValidationUtil;
import com.branelix.park.utils.dialog.DialogUtil;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码 activity
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    /**
     * The current password, the new password and its confirmation; they are package-private so the
     * generated binding class can assign them.
     */
    @BindView(R.id.change_pwd_et) EditText et_old;
    @BindView(R.id.change_pwd_et_new) EditText et_new;
    @BindView(R.id.change_pwd_et_next) EditText et_validate;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Must follow setContentView, because the binding finds the views in the layout that was
        // just inflated; before this the view fields are null.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("修改密码");
    }

    /**
     * The click reaches this method through the listener the binding class sets on exit_button, so
     * the case below is the only id expected.
     */
    @OnClick(R.id.exit_button)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exit_button://修改密码按钮
                // The checks run top to bottom and only the first failure is reported; for
                // example, an empty current password shows the first toast even when the other
                // fields are also empty.
                if("".equals(et_old.getText().toString())){
                    showToast("请输入当前密码！");
                } else if(!ValidationUtil.isPassword(et_old.getText().toString())){
                    showToast("当前密码格式不正确！");
                } else if("".equals(et_new.getText().toString())){
                    showToast("请输入新密码！");
                } else if(!ValidationUtil.isPassword(et_new.getText().toString())){
                    showToast("新密码格式不正确！");
                } else if("".equals(et_validate.getText().toString())){
                    showToast("请输入确认密码！");
                } else if(!et_new.getText().toString().equals(et_validate.getText().toString())){
                    showToast("两次密码输入不统一！");
                } else if(et_new.getText().toString().equals(et_old.getText().toString())){
                    showToast("新密码与当前密码一致！");
                }else {
                    goChangePassword();
                }
                break;
        }
    }

    @Override public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }

    /**
     * 修改密码
     */
    private void goChangePassword(){
        // Both callbacks below hide this progress, so it cannot stay on screen after either
        // outcome.
        CustomProgress.show(this,"修改中...",true,null);
        // Only MD5 hashes of the two passwords are sent, never the typed text; the request is
        // tagged with this activity.
        OkHttpUtils.post().url(BaseContent.mBaseUrl + "api.php?m=my.updatePersonInfo").tag(this).params(Z_RequestParams.getUpdatePwdParams(MD5Util.toMD5_32(et_old.getText().toString()),MD5Util.toMD5_32(et_new.getText().toString()))).build().execute(new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                CustomProgress.hideProgress();
                showToast("密码修改失败，请检查网络后重试！");
            }

            @Override public void onResponse(String response, int id) {
                LogUtils.e("==========修改密码数据",response);
                CustomProgress.hideProgress();
                try {
                    JSONObject jo = new JSONObject(response);
                    // errno is compared as a string, and getString also turns a numeric 0 into
                    // "0", so both forms count as success.
                    if("0".equals(jo.getString("errno"))) {
                        finish();
                        showToast(jo.getString("errmsg"));
                    }else {
                        // Both dialog callbacks are empty, so the dialog only shows the server's
                        // message and the screen stays open for another try.
                        DialogUtil.showCustomDialog(ChangePasswordActivity.this, jo.getString("errmsg"), "确定", null, new DialogUtil.MyCustomDialogListener() {
                            @Override public void ok() {

                            }
                            @Override public void no(DialogInterface dialog) {

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
