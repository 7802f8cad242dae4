/*
 * Validates phone numbers, passwords, captcha codes and resident ID numbers with regular
 * expressions, and null input always fails. ID numbers also get a birth-date check, and the
 * 18-digit form gets a weighted checksum as well.
 */
package com.branelix.park.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 输入校验：手机号、密码、验证码、身份证号（utils.Validation 沿用这里的实现）
 */
public class ValidationUtil {

    /**
     * Eleven digits: a leading 1, a second digit from 3 to 9, then nine more digits.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6-16 位字母、数字或下划线 */
    private static final Pattern PASSWORD = Pattern.compile("^\\w{6,16}$");
    /**
     * Four to six digits.
     */
    private static final Pattern CAPTCHA = Pattern.compile("^\\d{4,6}$");

    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isCaptcha(String captcha) {
        return captcha != null && CAPTCHA.matcher(captcha).matches();
    }

    /**
     * 居民身份证号：18 位（出生日期 + 校验位）或老式 15 位
     */
    public static boolean IDCardValidate(String id) {
        if (id == null) return false;
        // Upper-casing lets a lowercase x check digit match.
        id = id.trim().toUpperCase(Locale.US);
        if (id.matches("^\\d{15}$")) {
            // The 15-digit form carries a six-digit yyMMdd birth date at offset 6 and no check
            // digit; the "19" prefix turns it into yyyyMMdd for isDate.
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("^\\d{17}[\\dX]$")) return false;
        if (!isDate(id.substring(6, 14))) return false;
        // Each of the first 17 digits is multiplied by its weight, and the sum modulo 11 indexes
        // check. A remainder of 2, for example, requires the final character to be 'X'.
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] check = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weight[i];
        }
        return check[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects an impossible day such as February 30 instead of rolling it
        // into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // Future dates fail. The string comparison with "1900" rejects years before 1900,
            // because any date in 1900 compares greater than the four-character prefix.
            return date.getTime() <= System.currentTimeMillis() && yyyyMMdd.compareTo("1900") > 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
