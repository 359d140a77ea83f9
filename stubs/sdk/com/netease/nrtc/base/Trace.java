// Stands in for NetEase's NRTC engine log (com.netease.nrtc.base.Trace): a to info, b to error, through android.util.Log.
package com.netease.nrtc.base;

import android.util.Log;

public final class Trace {
    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
