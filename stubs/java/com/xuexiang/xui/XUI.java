/** Stand-in for the unserved XUI library: global init and per-activity theme hook (its widgets here need no theme). */
package com.xuexiang.xui;

import android.app.Activity;
import android.app.Application;

import com.xuexiang.xutil.XUtil;

public class XUI {
    public static void init(Application application) {
        XUtil.init(application);
    }

    /** The stand-in widgets draw with platform styles, so no XUI theme attributes have to be applied. */
    public static void initTheme(Activity activity) {
    }
}
