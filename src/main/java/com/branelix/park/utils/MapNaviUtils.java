package com.branelix.park.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.branelix.park.MyApplication;

/**
 * 调起高德地图 App 导航
 */
public class MapNaviUtils {
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";

    public static boolean isGdMapInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception becomes false.
            MyApplication.getInstance().getPackageManager().getPackageInfo(GAODE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 高德路线规划（驾车）。起点经纬度为 0 时不传起点，由高德用当前位置。
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        Uri.Builder builder = new Uri.Builder().scheme("amapuri").authority("route").appendPath("plan").appendPath("")
                .appendQueryParameter("sourceApplication", context.getPackageName());
        // The origin is left out only when both coordinates are exactly 0.
        if (sLat != 0 || sLon != 0) {
            builder.appendQueryParameter("slat", String.valueOf(sLat))
                    .appendQueryParameter("slon", String.valueOf(sLon))
                    .appendQueryParameter("sname", sName == null ? "" : sName);
        }
        builder.appendQueryParameter("dlat", String.valueOf(dLat))
                .appendQueryParameter("dlon", String.valueOf(dLon))
                .appendQueryParameter("dname", dName == null ? "" : dName)
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("t", "0");
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // setPackage limits the intent to the Gaode app; if it is not installed, startActivity
        // throws ActivityNotFoundException, so check isGdMapInstalled first.
        intent.setPackage(GAODE_PACKAGE);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
