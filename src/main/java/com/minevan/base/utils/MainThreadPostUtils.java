/*
 * Lets any thread run work on the main thread and show toasts, through one lazily created Handler
 * bound to the main Looper. Toasts requested off the main thread are posted through that handler
 * rather than shown directly.
 */
package com.minevan.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.minevan.base.config.GlobalConfig;

/**
 * 主线程工具：在任意线程中向主线程投递任务、弹出 Toast
 */
public class MainThreadPostUtils {

    private static Handler sHandler;

    public static Handler getHandler() {
        // Double-checked creation: the unlocked check skips locking once the handler exists, and
        // the locked check keeps two racing threads from each creating one.
        if (sHandler == null) {
            synchronized (MainThreadPostUtils.class) {
                if (sHandler == null) {
                    sHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sHandler;
    }

    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * 短时 Toast；空文字不提示
     */
    public static void toast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void toast(int resId) {
        // The resource string is resolved on the calling thread before show runs.
        show(GlobalConfig.getAppContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void toastLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg) || GlobalConfig.getAppContext() == null) {
            return;
        }
        // Comparing loopers tells whether this is the main thread. There the toast shows at once;
        // on any other thread it runs on a later pass of the main loop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(GlobalConfig.getAppContext(), msg, duration).show();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    // msg and duration are final so the posted runnable can capture them.
                    Toast.makeText(GlobalConfig.getAppContext(), msg, duration).show();
                }
            });
        }
    }
}
