package com.branelix.park.utils.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.branelix.park.MyApplication;
import com.branelix.park.widget.CustomToast;

/**
 * 不需要 Context 的吐司（用 Application），可在任意线程调用
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShortToast(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                CustomToast.INSTANCE.showToast(MyApplication.getInstance(), msg);
            }
        });
    }

    public static void showLongToast(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
