/*
 * Stand-in for the unserved Alipay SDK (com.alipay.sdk.app.PayTask). No payment is made: payV2 and
 * authV2 return resultStatus "6001" (user cancelled) with empty result and memo, unless a test's own
 * call setTestPaid(true) was made; then resultStatus is "9000". The last order string is kept
 * (getLastOrderInfo) for tests.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean testPaid;
    private static volatile String lastOrderInfo;

    /** Test hook: whether the next payments/authorisations succeed. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        return result();
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        lastOrderInfo = authInfo;
        return result();
    }

    public String getVersion() {
        return "stand-in";
    }

    private static Map<String, String> result() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testPaid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
