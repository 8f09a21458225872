/*
 * Keeps only the resultStatus entry of a payment result map.
 */
package com.calrorio.read.utils;

import java.util.Map;

/**
 * 支付宝支付结果（resultStatus为9000表示支付成功）
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves the status null.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
