/*
 * Two independent static timestamps, shared by every caller across the app, gate clicks through
 * elapsedRealtime.
 */
package com.gardabex.hobby.utils;

import android.os.SystemClock;

/**
 * 防止连续点击：离上一次被放行的点击太近的点击算作重复点击
 */
public class NoDoubleClickUtils {

    private static final long DOUBLE_CLICK_TIME = 1000;
    private static final long FAST_DOUBLE_CLICK_TIME = 500;

    /**
     * Starting one window in the past lets the first call pass even while elapsedRealtime is still
     * below the window.
     */
    private static long lastClickTime = -DOUBLE_CLICK_TIME;
    private static long lastFastClickTime = -FAST_DOUBLE_CLICK_TIME;

    /**
     * 距上次放行的点击不到 1 秒时返回 true
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks do not move the timestamp: clicks at 0, 600 and 1200 ms pass, fail and
        // pass.
        if (now - lastClickTime < DOUBLE_CLICK_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 距上次放行的点击不到 0.5 秒时返回 true
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastFastClickTime < FAST_DOUBLE_CLICK_TIME) {
            return true;
        }
        lastFastClickTime = now;
        return false;
    }
}
