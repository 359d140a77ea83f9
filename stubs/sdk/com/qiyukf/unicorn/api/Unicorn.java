/*
 * Stand-in for the Qiyu customer-service SDK's com.qiyukf.unicorn.api.Unicorn (not served by any
 * registry here). Plain: there is no customer-service server behind it, so there are never unread
 * service messages and no service screen opens (openServiceActivity answers false).
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {

    public static boolean init(Context context, String appKey) {
        return true;
    }

    public static int getUnreadCount() {
        return 0;
    }

    public static boolean openServiceActivity(Context context, String title, ConsultSource source) {
        Log.d("Unicorn", "no customer service behind the stand-in: " + title + " from " + source.title);
        return false;
    }
}
