/*
 * Helpers that turn Unix timestamps in seconds, passed as strings, into display text, plus a check
 * for whether a user is logged in. getStandardDate and getStandardDate2 use one decision tree:
 * recent times get relative labels ("just now", "N minutes ago", "N hours ago", "yesterday", "the
 * day before yesterday"), and older times get absolute dates. The two differ only in their
 * absolute patterns. getStandardDate3 always formats an absolute date. Fields are compared with
 * the local-time Date getters, and most methods assign the shared static sdf before formatting
 * with it.
 */
package com.branelix.park.base;

import android.text.TextUtils;

import com.branelix.park.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseMethod {

    private static BaseMethod mBaseMethod = null;
    /**
     * Lazily created on first call; the instance is needed only for isLogin, which is the only
     * non-static method.
     */
    public static BaseMethod getInstance() {
        if (mBaseMethod == null) {
            mBaseMethod = new BaseMethod();
        }
        return mBaseMethod;
    }

    /**
     * Walks from coarse to fine fields: year, then month, day and hour. The first branch that
     * matches picks either a relative label or an absolute pattern.
     */
    public static String getStandardDate(String time) {
        String standardDate = null;
        long timestamp_now = System.currentTimeMillis();
        Date date_now = new Date(timestamp_now);
        // Appending "000" converts seconds to milliseconds as text, so "1700000000" becomes
        // 1700000000000; a null or non-numeric argument throws NumberFormatException.
        Date date = new Date(Long.parseLong(time + "000"));
        // Only an earlier calendar year gets the pattern that includes the year; a timestamp in a
        // later year gives a negative difference and falls through to the same-year branch.
        if (date_now.getYear() - date.getYear() > 0) { //年份
            sdf = new SimpleDateFormat("yyyy年M月d日 HH:mm");
            standardDate = sdf.format(date);
        } else { //同一年
            if (date_now.getMonth() - date.getMonth() == 0) { //同一月
                sdf = new SimpleDateFormat("HH:mm");
                if (date_now.getDate() - date.getDate() == 0) { //同一天
                    // Same hour: the minute difference is shown as "N minutes ago" when it is 5 or
                    // more, so 10:30 viewed at 10:42 gives "12 minutes ago", while a gap under 5
                    // gives "just now".
                    if (date_now.getHours() - date.getHours() == 0) { //同一小时
                        if (date_now.getMinutes() - date.getMinutes() >= 5) {
                            standardDate = (date_now.getMinutes() - date.getMinutes()) + "分钟前";
                        } else {
                            standardDate = "刚刚";
                        }
                    } else if ((date_now.getHours() - date.getHours() == 1) && (date_now.getMinutes() - date.getMinutes() < 0)) { //一小时内
                        if (date_now.getMinutes() + 60 - date.getMinutes() >= 5) {
                            standardDate = (date_now.getMinutes() + 60 - date.getMinutes()) + "分钟前";
                        } else {
                            standardDate = "刚刚";
                        }
                    } else {
                        // Any other gap on the same day uses the hour difference alone, so 11:50
                        // viewed at 14:10 gives "3 hours ago" and 10:20 viewed at 11:30 gives "1
                        // hours ago".
                        standardDate = (date_now.getHours() - date.getHours()) + "小时前";
                    }
                } else if (date_now.getDate() - date.getDate() == 1) { //昨天
                    // The day difference is 1 here, so the label "yesterday" is followed by the
                    // HH:mm set for this month's branch.
                    standardDate = "昨天" + sdf.format(date);
                } else if (date_now.getDate() - date.getDate() == 2) { //前天
                    standardDate = "前天" + sdf.format(date);
                } else {
                    // Three or more days earlier in the same month switches to the month-and-day
                    // pattern.
                    sdf = new SimpleDateFormat("M月d日HH:mm");
                    standardDate = sdf.format(date);
                }
            } else if (date_now.getMonth() - date.getMonth() == 1) { //一个月内
                // 4月、6月、9月、11月：30；
                // 2月有闰年平年区分（闰年：能被4整除且不能被100整除，或者能被400整除）平年28、闰年29；
                // 1月、3月、5月、7月、8月、10月、12月：31
                if (date.getMonth() == 1) { //二月拿3月1号相减
                    sdf = new SimpleDateFormat("HH:mm");
                    // getYear is the year minus 1900, and 1900 is a multiple of 4, so this tests
                    // the calendar year modulo 4; in that case Feb 29 viewed on Mar 1 gives 1 - 29
                    // = -28.
                    if (date.getYear()%4 == 0) { //闰年
                        if (date_now.getDate() - date.getDate() == -28) {
                            standardDate = "昨天" + sdf.format(date);
                        } else if (date_now.getDate() - date.getDate() == -27) {
                            standardDate = "前天" + sdf.format(date);
                        } else {
                            sdf = new SimpleDateFormat("M月d日HH:mm");
                            standardDate = sdf.format(date);
                        }
                    } else { //平年
                        // In a year not divisible by 4, Feb 28 viewed on Mar 1 gives 1 - 28 = -27,
                        // which means "yesterday", and Feb 27 gives -26, which means "the day
                        // before yesterday".
                        if (date_now.getDate() - date.getDate() == -27) {
                            standardDate = "昨天" + sdf.format(date);
                        } else if (date_now.getDate() - date.getDate() == -26) {
                            standardDate = "前天" + sdf.format(date);
                        } else {
                            sdf = new SimpleDateFormat("M月d日HH:mm");
                            standardDate = sdf.format(date);
                        }
                    }
                } else if ((date.getMonth() == 0) || (date.getMonth() == 2) || (date.getMonth() == 4) || (date.getMonth() == 6) || (date.getMonth() == 7) || (date.getMonth() == 9) || (date.getMonth() == 11)) { //31天的月份
                    sdf = new SimpleDateFormat("HH:mm");
                    // For a 31-day month, the 31st viewed on the 1st gives -30, which means
                    // "yesterday", and the 30th gives -29, which means "the day before yesterday".
                    if (date_now.getDate() - date.getDate() == -30) {
                        standardDate = "昨天" + sdf.format(date);
                    } else if (date_now.getDate() - date.getDate() == -29){
                        standardDate = "前天" + sdf.format(date);
                    } else {
                        sdf = new SimpleDateFormat("M月d日HH:mm");
                        standardDate = sdf.format(date);
                    }
                } else {
                    sdf = new SimpleDateFormat("HH:mm");
                    // For a 30-day month, the 30th viewed on the 1st gives -29, which means
                    // "yesterday", and the 29th gives -28, which means "the day before yesterday".
                    if (date_now.getDate() - date.getDate() == -29) {
                        standardDate = "昨天" + sdf.format(date);
                    } else if (date_now.getDate() - date.getDate() == -28) {
                        standardDate = "前天" + sdf.format(date);
                    } else {
                        sdf = new SimpleDateFormat("M月d日HH:mm");
                        standardDate = sdf.format(date);
                    }
                }
            } else {
                // Two or more months back, or a later month in the same year, gets the absolute
                // month-and-day pattern.
                sdf = new SimpleDateFormat("M月d日HH:mm");
                standardDate = sdf.format(date);
            }
        }
        return standardDate;
    }

    /**
     * Shared by every static method here except getSystemTime, and each one that uses it assigns a
     * new formatter before formatting or parsing.
     */
    private static SimpleDateFormat sdf;

    /**
     * Uses the same decision tree as getStandardDate, but every absolute result uses a slash
     * pattern that includes the year, even within the current month.
     */
    public static String getStandardDate2(String time) {
        String standardDate = null;
        long timestamp_now = System.currentTimeMillis();
        Date date_now = new Date(timestamp_now);
        Date date = new Date(Long.parseLong(time + "000"));
        if (date_now.getYear() - date.getYear() > 0) { //年份
            sdf = new SimpleDateFormat("yyyy/M/d HH:mm");
            standardDate = sdf.format(date);
        } else { //同一年
            if (date_now.getMonth() - date.getMonth() == 0) { //同一月
                sdf = new SimpleDateFormat("HH:mm");
                if (date_now.getDate() - date.getDate() == 0) { //同一天
                    if (date_now.getHours() - date.getHours() == 0) { //同一小时
                        if (date_now.getMinutes() - date.getMinutes() >= 5) {
                            standardDate = (date_now.getMinutes() - date.getMinutes()) + "分钟前";
                        } else {
                            standardDate = "刚刚";
                        }
                    } else if ((date_now.getHours() - date.getHours() == 1) && (date_now.getMinutes() - date.getMinutes() < 0)) { //一小时内
                        if (date_now.getMinutes() + 60 - date.getMinutes() >= 5) {
                            standardDate = (date_now.getMinutes() + 60 - date.getMinutes()) + "分钟前";
                        } else {
                            standardDate = "刚刚";
                        }
                    } else {
                        standardDate = (date_now.getHours() - date.getHours()) + "小时前";
                    }
                } else if (date_now.getDate() - date.getDate() == 1) { //昨天
                    standardDate = "昨天" + sdf.format(date);
                } else if (date_now.getDate() - date.getDate() == 2) { //前天
                    standardDate = "前天" + sdf.format(date);
                } else {
                    sdf = new SimpleDateFormat("yyyy/M/d  HH:mm");
                    standardDate = sdf.format(date);
                }
            } else if (date_now.getMonth() - date.getMonth() == 1) { //一个月内
                // 4月、6月、9月、11月：30；
                // 2月有闰年平年区分（闰年：能被4整除且不能被100整除，或者能被400整除）平年28、闰年29；
                // 1月、3月、5月、7月、8月、10月、12月：31
                if (date.getMonth() == 1) { //二月拿3月1号相减
                    sdf = new SimpleDateFormat("HH:mm");
                    if (date.getYear()%4 == 0) { //闰年
                        if (date_now.getDate() - date.getDate() == -28) {
                            standardDate = "昨天" + sdf.format(date);
                        } else if (date_now.getDate() - date.getDate() == -27) {
                            standardDate = "前天" + sdf.format(date);
                        } else {
                            sdf = new SimpleDateFormat("yyyy/M/d HH:mm");
                            standardDate = sdf.format(date);
                        }
                    } else { //平年
                        if (date_now.getDate() - date.getDate() == -27) {
                            standardDate = "昨天" + sdf.format(date);
                        } else if (date_now.getDate() - date.getDate() == -26) {
                            standardDate = "前天" + sdf.format(date);
                        } else {
                            sdf = new SimpleDateFormat("yyyy/M/d HH:mm");
                            standardDate = sdf.format(date);
                        }
                    }
                } else if ((date.getMonth() == 0) || (date.getMonth() == 2) || (date.getMonth() == 4) || (date.getMonth() == 6) || (date.getMonth() == 7) || (date.getMonth() == 9) || (date.getMonth() == 11)) { //31天的月份
                    sdf = new SimpleDateFormat("HH:mm");
                    if (date_now.getDate() - date.getDate() == -30) {
                        standardDate = "昨天" + sdf.format(date);
                    } else if (date_now.getDate() - date.getDate() == -29){
                        standardDate = "前天" + sdf.format(date);
                    } else {
                        sdf = new SimpleDateFormat("yyyy/M/d HH:mm");
                        standardDate = sdf.format(date);
                    }
                } else {
                    sdf = new SimpleDateFormat("HH:mm");
                    if (date_now.getDate() - date.getDate() == -29) {
                        standardDate = "昨天" + sdf.format(date);
                    } else if (date_now.getDate() - date.getDate() == -28) {
                        standardDate = "前天" + sdf.format(date);
                    } else {
                        sdf = new SimpleDateFormat("yyyy/M/d HH:mm");
                        standardDate = sdf.format(date);
                    }
                }
            } else {
                sdf = new SimpleDateFormat("yyyy/M/d HH:mm");
                standardDate = sdf.format(date);
            }
        }
        return standardDate;
    }

    //yyyy/MM/dd HH:mm
    public static String getStandardDate3(String time) {
        String standardDate = null;
        long timestamp_now = System.currentTimeMillis();
        Date date_now = new Date(timestamp_now);
        Date date = new Date(Long.parseLong(time + "000"));
        if (date_now.getYear() - date.getYear() > 0) { //年份
            sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            standardDate = sdf.format(date);
        } else { //同一年
            sdf = new SimpleDateFormat("MM/dd HH:mm");
            standardDate = sdf.format(date);
        }
        return standardDate;
    }

    /**
     * 将对应格式的时间转换成时间戳
     */
    public static String getTime(String dateTime, String format) {
        String time = null;
        // The format must match dateTime exactly as SimpleDateFormat parses it; the milliseconds
        // are divided by 1000 so the result is in seconds, returned as a string.
        sdf = new SimpleDateFormat(format);
        try {
            time = sdf.parse(dateTime).getTime()/1000 + "";
        } catch (ParseException e) {
            // A parse failure is only printed, so callers receive null instead of an exception.
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取系统时间
     * @return 按给定格式的时间字符串
     */
    public static String getSystemTime(String format){
        Date date = new Date();
        // Uses a new formatter instead of the shared sdf.
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 时间戳转换成对应格式的时间
     */
    public static String getDateTime(String time, String format) {
        sdf = new SimpleDateFormat(format);
        // Exactly 10 digits is taken as seconds and padded to milliseconds; any other length is
        // used unchanged, so a 13-digit millisecond value also works.
        String timestamp = time + (time.length() == 10 ? "000" : "");
        Date date = new Date(Long.parseLong(timestamp));
        return sdf.format(date);
    }

    /*
     * 根据时间戳获取星期几
     */
    public static String getWeekOfDate(String posttime) {
        String[] weekDaysName = { "周日", "周一", "周二", "周三", "周四",
                "周五", "周六" };
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(Long.parseLong(posttime + "000"));
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index
        // from 0 to 6, which matches the Sunday-first array.
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (intWeek < 0) {
            intWeek = 0;
        }
        return weekDaysName[intWeek];
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        // Logged in means a stored token exists and is not empty; a null or "" token gives false.
        return !TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readToken());
    }
}
