/*
 * Both methods log only when DEBUGLEVEL is true; String.valueOf turns a null message into the text
 * "null".
 */
package com.branelix.park.utils;

import android.util.Log;

import com.branelix.park.base.BaseContent;

/**
 * 日志，受 BaseContent.Constants.DEBUGLEVEL 控制
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        if (BaseContent.Constants.DEBUGLEVEL) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (BaseContent.Constants.DEBUGLEVEL) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
