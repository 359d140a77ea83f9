// Stands in for a helper of NetEase's NRTC engine (com.netease.nrtc.base.g.b): the engine's worker thread
// (a Handler on its own looper), a thread description for logs, and a bounded thread join.
package com.netease.nrtc.base.g;

import android.os.Handler;
import android.os.HandlerThread;

public final class b {
    private static Handler handler;

    /** The engine's worker handler. */
    public static synchronized Handler a() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("nrtc_worker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void a(Runnable runnable, long delayMs) {
        a().postDelayed(runnable, delayMs);
    }

    /** Waits up to 2 s for the thread to end; false if it is still running. */
    public static boolean a(Thread thread) {
        try {
            thread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return !thread.isAlive();
    }

    public static String b() {
        Thread t = Thread.currentThread();
        return "@[name=" + t.getName() + ", id=" + t.getId() + "]";
    }
}
