/*
 * Logs to Android Log at error, info and warning levels, gated by isDebug. Most calls prefix the
 * message with the caller's thread id, file, method and line, found by walking the current stack
 * trace. The tag-less info overload instead splits long messages into chunks and adds no caller
 * prefix.
 */
package com.minevan.http.http;

import android.util.Log;

/**
 * 通用Log工具,可全局控制
 */
public class MMLog {
    private static boolean isDebug = true;

    private static final String DEFAULT_TAG = "develop";

    public static void e(String tag, Object msg) {
        if (isDebug) {
            // A null msg is printed as "null object" instead of failing in toString.
            Log.e(tag, getFunctionName() + " msg : " + (msg == null ? "null object" : msg.toString()));
        }
    }

    public static void e(Object msg) {
        if (isDebug) {
            Log.e(DEFAULT_TAG, getFunctionName() + " msg : " + (msg == null ? "null object" : msg.toString()));
        }
    }

    public static void i(String tag, Object msg) {
        if (isDebug) {
            Log.i(tag, getFunctionName() + " msg : " + (msg == null ? "null object" : msg.toString()));
        }
    }

    public static void i(Object msg) {
        if (isDebug) {
            Object o = msg;
            // 日志过长时拆分打印
            int max_str_length = 2001 - DEFAULT_TAG.length();
            while (o.toString().length() > max_str_length) {
                Log.i(DEFAULT_TAG, o.toString().substring(0, max_str_length));
                o = o.toString().substring(max_str_length);
            }
            Log.i(DEFAULT_TAG, o.toString());
        }
    }

    public static void w(String tag, Object msg) {
        if (isDebug) {
            Log.w(tag, getFunctionName() + " msg : " + (msg == null ? "null object" : msg.toString()));
        }
    }

    public static void w(Object msg) {
        if (isDebug) {
            Log.w(DEFAULT_TAG, getFunctionName() + " msg : " + (msg == null ? "null object" : msg.toString()));
        }
    }


    /**
     * Skips native frames, Thread frames such as getStackTrace itself, and MMLog's own frames, so
     * the first remaining frame is the code that called the logger. Returns null if no frame is
     * left.
     */
    private static String getFunctionName() {
        String functionName = null;
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        if (sts == null) {
            return null;
        }

        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }
            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }
            if (st.getClassName().equals(MMLog.class.getName())) {
                continue;
            }
            // Produces text such as "[ 1: MainActivity.java: onCreate(): 42 ]".
            return "[ " + Thread.currentThread().getId() + ": "
                    + st.getFileName() + ": " + st.getMethodName() + "(): " + st.getLineNumber() + " ]";
        }

        return functionName;
    }
}
