/*
 * Stand-in for the unserved AMap navigation component (com.amap.api.navi.AmapNaviPage). There is no
 * navigation renderer or engine: showRouteActivity logs the request and ends by reporting onInitNaviFailure to the callback on the main thread.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Log.i("AmapNaviPage", "navigation requested (stand-in, no navigation page): to "
                + (params.getEnd() == null ? null : params.getEnd().getName()));
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onInitNaviFailure);
    }
}
