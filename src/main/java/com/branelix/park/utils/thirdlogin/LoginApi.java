/*
 * Third-party login through ShareSDK. A caller sets the platform name and listener, then calls
 * login, which looks up the platform, attaches an action listener and calls showUser(null). On
 * success, onLogin receives the platform name and the user-info map on the main thread; errors and
 * cancellation only show toasts. If the platform is not found, login returns and nothing is
 * reported.
 */
package com.branelix.park.utils.thirdlogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 第三方登录：ShareSDK 授权并获取用户信息，成功后在主线程回调 OnLoginListener
 */
public class LoginApi {
    /**
     * Results are posted through this main-looper Handler, so onLogin and the toasts run on the
     * main thread whichever thread ShareSDK reports on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String platform;
    private OnLoginListener loginListener;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void login(Context context) {
        // Toasts use the application context, so the platform listener holds no reference to the
        // caller's Context.
        final Context appContext = context.getApplicationContext();
        Platform plat = ShareSDK.getPlatform(platform);
        if (plat == null) {
            return;
        }
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform p, int action, final HashMap<String, Object> res) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // loginListener is read when the result is delivered, so a listener set
                        // after login but before completion still gets it; if it is null the
                        // result is dropped.
                        if (loginListener != null) {
                            loginListener.onLogin(p.getName(), res);
                        }
                    }
                });
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                // Errors and cancellations only show a toast; loginListener is not told about
                // them.
                toast(appContext, "授权失败");
            }

            @Override
            public void onCancel(Platform p, int action) {
                toast(appContext, "取消授权");
            }
        });
        // 未授权时先授权，再取用户信息
        plat.showUser(null);
    }

    private void toast(final Context context, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
