/*
 * Formats a Unix timestamp with a pattern the caller supplies.
 */
package com.branelix.park.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * 时间戳 -> 按 pattern 格式化
     *
     * @param isSeconds time 是秒（true）还是毫秒（false）
     */
    public static String timestampConvertFormattime(long time, boolean isSeconds, String pattern) {
        // Seconds are scaled to milliseconds for Date, so 1 second becomes 1000.
        long millis = isSeconds ? time * 1000 : time;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
