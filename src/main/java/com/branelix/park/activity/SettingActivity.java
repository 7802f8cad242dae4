/*
 * Settings screen that shows the HTTP cache size, clears the app cache, opens password change and
 * logs out. The three tappable rows are routed by ButterKnife's @OnClick into one onClick switch.
 * Clearing and logout each wait for confirmation in a dialog. Clearing shows a progress dialog and
 * clears the cache 2.5 seconds later. It then sends message 1 to the handler field, which shows a
 * toast, resets the size label to "0KB" and hides the progress dialog. Logout returns to
 * MainActivity with "mainIndex" 3, finishes this screen and removes the stored user data.
 */
package com.branelix.park.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.base.BaseActivity;
import com.branelix.park.utils.CacheTools;
import com.branelix.park.utils.UIUtils;
import com.branelix.park.utils.dialog.DialogUtil;
import com.branelix.park.widget.CustomProgress;
import com.branelix.park.widget.EaseTitleBar;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.activity_setting_tv_clear)
    TextView tv_clear;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        ButterKnife.bind(this);
        titleBar.setTitle("设置");
        titleBar.leftBack(this);
        tv_clear.setTypeface(UIUtils.getTypeFace());
        // Reading the cache size may throw; the exception is only printed, and the label then
        // keeps its layout text.
        try {
            String cache = CacheTools.getHttpCacheSize(this);
            tv_clear.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.activity_setting_linearLayout_clear,R.id.activity_setting_linearLayout_changePassword,R.id.activity_setting_button_logout})
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.activity_setting_linearLayout_clear:
                //清空缓存
                DialogUtil.showCustomDialog(this, "是否确定清空缓存", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        CustomProgress.show(SettingActivity.this, "清理中...", true, null);
                        // This local Handler only schedules the delayed run; it shadows the
                        // handler field, which does the UI update.
                        Handler handler = new Handler();
                        // Created on the main thread, this handler runs the clearing there after a
                        // 2500 ms delay.
                        handler.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // 清除本应用缓存
                                        CacheTools.clearAppCache(SettingActivity.this);
                                        // The message must go to the field, not the local handler
                                        // above, because only the field's handleMessage handles
                                        // what == 1.
                                        SettingActivity.this.handler.sendEmptyMessage(1);
                                    }
                                }, 2500);
                    }
                    @Override
                    public void no(DialogInterface di) {
                    }
                });
                break;
            case R.id.activity_setting_linearLayout_changePassword:
                //修改密码
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.activity_setting_button_logout:
                //退出登录
                DialogUtil.showCustomDialog(this, "是否确定退出登录", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        exitLogin();
                    }
                    @Override
                    public void no(DialogInterface di) {
                    }
                });
                break;
        }
    }


    private void exitLogin() {
        //退出登录
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity in this task, and
        // "mainIndex" 3 is passed along to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("mainIndex",3);
        startActivity(intent);
        SettingActivity.this.finish();
        // User data is removed in the same call that started MainActivity, before that screen gets
        // a chance to draw.
        MyApplication.getInstance().removeUserAllinfomation();
        showToast("退出成功！");
    }

    /**
     * Built on the main thread when the activity is created, so handleMessage runs there and can
     * update tv_clear; what values other than 1 are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                showToast("清除缓存成功！");
                tv_clear.setText("0KB");
                CustomProgress.hideProgress();
            }
        }
    };

    @Override
    public int getStatusBarColor() {
        return R.color.title_bar_bg;
    }
}
