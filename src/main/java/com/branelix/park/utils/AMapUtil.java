/*
 * Converts AMap search points into map LatLng values and formats durations and distances as short
 * Chinese text.
 */
package com.branelix.park.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图相关的转换与格式化
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** 秒 -> "1小时20分钟" */
    public static String getFriendlyTime(int second) {
        // Exactly 3600 seconds falls through to the minutes branch and gives "60分钟"; 3700 gives
        // "1小时1分钟".
        if (second > 3600) {
            int hour = second / 3600;
            int minute = (second % 3600) / 60;
            return hour + "小时" + minute + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }

    /** 米 -> "1.5公里" / "800米" */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter > 10000) {
            // Integer division drops the fraction, so 12500 gives "12公里".
            return lenMeter / 1000 + "公里";
        }
        if (lenMeter > 1000) {
            // One decimal place, for example 1500 gives "1.5公里".
            return new java.text.DecimalFormat("##0.0").format(lenMeter / 1000.0) + "公里";
        }
        if (lenMeter > 100) {
            // Rounds down to a multiple of 50, for example 170 gives "150米".
            return lenMeter / 50 * 50 + "米";
        }
        int dis = lenMeter / 10 * 10;
        // Values below 10, including 0, are shown as "10米".
        return (dis == 0 ? 10 : dis) + "米";
    }
}
