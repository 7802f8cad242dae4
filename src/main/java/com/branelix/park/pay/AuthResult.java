/*
 * Reads a payment authorization result map, keeping its status and pulling result_code out of the
 * ampersand-joined result string. Both getters return null for values that were absent.
 */
package com.branelix.park.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: resultStatus ("9000"), 以及 result 串 (k="v"&k="v") 中的 result_code ("200" = 成功)。
 * removeBrackets 为 true 时去掉值两端的引号。
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        // With no result string, only resultStatus is kept and resultCode stays null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first '=', so a value may itself contain '='. A pair with no '=' is
            // skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // The length check keeps a lone quote character from being cut with substring(1, 0),
            // which would throw. With removeBrackets, result_code="200" gives 200; without it, the
            // quotes stay, giving "200" with quote marks.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // If result_code appears more than once, the last one wins.
            if ("result_code".equals(key)) {
                resultCode = value;
            }
        }
    }

    public String getResultStatus() { return resultStatus; }
    public String getResultCode() { return resultCode; }
}
