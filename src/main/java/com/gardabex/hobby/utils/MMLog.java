/*
 * Wraps android.util.Log at error, info and warning levels, each with an explicit-tag form and a
 * default-tag form. Every message is prefixed with the caller's thread id, file, method and line,
 * found by walking the current stack. All output is gated by isDebug, and a null message prints as
 * a fixed placeholder instead of throwing.
 */
package com.gardabex.hobby.utils;

import android.util.Log;

public class MMLog {
    private static final String DEFAULT_TAG = "develop";
    /**
     * Nothing in this class changes the flag, so output stays on unless this initial value is
     * edited.
     */
    private static boolean isDebug = true;

    public static void e(String tag, Object msg) {
        if (isDebug)
            Log.e(tag, getFunctionName() + " msg : " + (msg == null ? "null object" : msg.toString()));
    }

    public static void e(Object msg) {
        if (isDebug)
            Log.e(DEFAULT_TAG, getFunctionName() + " msg : " + (msg == null ? "null object" : msg.toString()));
    }

    public static void i(String tag, Object msg) {
        if (isDebug)
            Log.i(tag, getFunctionName() + " msg : " + (msg == null ? "null object" : msg.toString()));
    }

    public static void i(Object msg) {
        if (isDebug)
            Log.i(DEFAULT_TAG, getFunctionName() + " msg : " + (msg == null ? "null object" : msg.toString()));
    }

    public static void w(String tag, Object msg) {
        if (isDebug)
            Log.w(tag, getFunctionName() + " msg : " + (msg == null ? "null object" : msg.toString()));
    }

    public static void w(Object msg) {
        if (isDebug)
            Log.w(DEFAULT_TAG, getFunctionName() + " msg : " + (msg == null ? "null object" : msg.toString()));
    }


    private static String getFunctionName() {
        String tag = null;
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        if (sts != null) {
            for (StackTraceElement st : sts) {
                if (st.isNativeMethod() || st.getClassName().equals(Thread.class.getName()) || st.getClassName().equals(MMLog.class.getName())) {
                    continue;
                }
                tag = "[ " + Thread.currentThread().getId() + ": " + st.getFileName() + ": " + st.getMethodName() +
                        "(): " + st.getLineNumber() + " ]";
                return tag;
            }
        }
        return null;
    }
}
