/*
 * Stand-in for the QQ open SDK's com.tencent.open.utils.ThreadManager (not served by any registry
 * here): hands out a Handler on the main thread.
 */
package com.tencent.open.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {

    private static Handler sMainHandler;

    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
