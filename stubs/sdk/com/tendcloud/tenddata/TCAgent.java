/*
 * Stand-in for TalkingData's analytics SDK com.tendcloud.tenddata.TCAgent (not served by any
 * registry here). Plain: nothing is sent anywhere; each event is written to the log.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {

    private static final String TAG = "TCAgent";

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "onEvent " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, String label, Map map) {
        Log.d(TAG, "onEvent " + eventId + " " + label + " " + map);
    }
}
