/*
 * Stand-in for TalkingData's ad-tracking SDK com.tendcloud.appcpa.TalkingDataAppCpa (not served by
 * any registry here). Plain: nothing is sent anywhere; each event is written to the log.
 */
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

public class TalkingDataAppCpa {

    private static final String TAG = "TalkingDataAppCpa";

    public static void init(Context context, String appId, String channelId) {
        Log.d(TAG, "init channel=" + channelId);
    }

    public static void onRegister(String accountId) {
        Log.d(TAG, "onRegister " + accountId);
    }

    public static void onLogin(String accountId) {
        Log.d(TAG, "onLogin " + accountId);
    }

    public static void onPay(String accountId, String orderId, int amount, String currencyType, String payType) {
        Log.d(TAG, "onPay " + accountId + " " + orderId + " " + amount + " " + currencyType + " " + payType);
    }
}
