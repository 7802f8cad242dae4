/** Stand-in for the unserved XUtil library: keeps the application context and tracks the top activity. */
package com.xuexiang.xutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class XUtil {
    private static Context sContext;
    private static WeakReference<Activity> sTop;

    public static void init(Application application) {
        if (sContext != null) {
            return;
        }
        sContext = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sTop = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTop = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sTop != null && sTop.get() == activity) {
                    sTop = null;
                }
            }
        });
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUtil.init(Application) was not called");
        }
        return sContext;
    }

    /** The last created/resumed activity that is not destroyed, or null. */
    public static Activity getTopActivity() {
        Activity a = sTop == null ? null : sTop.get();
        return a == null || a.isFinishing() ? null : a;
    }
}
