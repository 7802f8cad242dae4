/*
 * Wraps a click listener so that each click reaches it only while the user is logged in; otherwise
 * the click opens LoginActivity instead.
 */
package com.branelix.park.callback;

import android.view.View;

import com.branelix.park.activity.LoginActivity;
import com.branelix.park.base.BaseMethod;
import com.xuexiang.xutil.app.ActivityUtils;

public class LoginOnClickCallBack implements View.OnClickListener{
    private View.OnClickListener listener;
    public LoginOnClickCallBack(View.OnClickListener listener) {
        this.listener=listener;
    }

    @Override
    public void onClick(View view) {
        // Login state is checked on every click, so the same wrapper forwards clicks once login
        // happens.
        if (BaseMethod.getInstance().isLogin()){
            listener.onClick(view);
        }else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }
}
