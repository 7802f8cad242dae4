/** Stand-in for the unserved XUtil library: starts an activity without a caller Context. */
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xutil.XUtil;

public class ActivityUtils {
    public static void startActivity(Class<? extends Activity> cls) {
        Activity top = XUtil.getTopActivity();
        Context ctx = top != null ? top : XUtil.getContext();
        Intent intent = new Intent(ctx, cls);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }
}
