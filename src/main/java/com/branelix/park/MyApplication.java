/*
 * Keeps the running Application in a static instance and exposes its Context statically. Both are
 * set at the start of onCreate, so getInstance and context are null until the platform has run
 * onCreate. onCreate then creates the single BaseSharePreferences and initialises the HTTP client,
 * UI and push libraries. getBaseSharePreference returns that same object for the whole process.
 */
package com.branelix.park;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.branelix.park.base.BaseSharePreferences;
import com.xuexiang.xui.XUI;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

/**
 * Application: 全局实例与 Context, 唯一的 BaseSharePreferences, 以及代码使用却未自行初始化的库
 * (OkHttpUtils 客户端, XUI/XUtil, JPush)。
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    public static Context context;
    private BaseSharePreferences baseSharePreferences;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        baseSharePreferences = new BaseSharePreferences();
        baseSharePreferences.init(this);

        OkHttpUtils.initClient(new OkHttpClient());
        XUI.init(this);
        JPushInterface.init(this);
    }

    public BaseSharePreferences getBaseSharePreference() {
        return baseSharePreferences;
    }

    /**
     * 退出登录/登录失效: 清除保存的用户信息 (含 token)
     */
    public void removeUserAllinfomation() {
        // Overwrites each saved user field, token included, with an empty string rather than
        // deleting it. Callers that test these values see "" after logout.
        BaseSharePreferences sp = baseSharePreferences;
        sp.saveUserId("");
        sp.saveUUId("");
        sp.saveUsername("");
        sp.saveRealname("");
        sp.saveAvatar("");
        sp.saveUserSex("");
        sp.saveUserBirthday("");
        sp.saveCertified("");
        sp.saveIsDriver("");
        sp.saveVipStatus("");
        sp.savePassword("");
        sp.saveToken("");
    }
}
