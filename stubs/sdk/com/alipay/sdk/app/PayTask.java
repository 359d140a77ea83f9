/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the served Alipay SDKs have no
 * pay(String)). Payment is a billing service with nothing behind it here: pay answers in Alipay's
 * result form "resultStatus={..};memo={..};result={..}" with status 4000 (not paid), unless a test
 * itself has called setPaidForTest(true), when it answers 9000 (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static boolean sPaid;

    /** For tests only: whether the next payments are answered as paid. */
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        if (sPaid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={4000};memo={订单支付失败};result={}";
    }
}
