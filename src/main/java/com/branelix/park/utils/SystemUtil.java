/*
 * Reads the installed app's version name from the package manager.
 */
package com.branelix.park.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 系统/应用信息
 */
public class SystemUtil {

    /** 应用版本名 versionName */
    public static String getVersion(Context context) {
        try {
            // An empty string comes back both when versionName is unset and when the lookup fails,
            // so callers never get null.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
