// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): this host has no Alipay, so a payment answers
// unpaid (6001, cancelled) unless a test's own setPaid(true) makes it answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** Test hook. */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /**
     * showPayLoading is ignored here; Alipay's own payV2 shows its loading view when it is true.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
