/*
 * Stand-in for the unserved Alipay SDK (com.alipay.sdk.app.PayTask). No payment is made: payV2
 * returns resultStatus "6001" (user cancelled, i.e. unpaid) with empty result and memo. The last
 * order string is kept (getLastOrderInfo) for tests.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String lastOrderInfo;

    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        return result();
    }

    private static Map<String, String> result() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
