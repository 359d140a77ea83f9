/*
 * Stores user strings in a private preferences file through the application context; every getter
 * reads through getString, so a missing key comes back as an empty string.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户相关的本地存储：头像、云信账号与 token、应约消息的处理结果
 */
public class UserPreferencesUtil {

    private static final String FILE_NAME = "user_preferences";
    private static final String KEY_HEAD_PIC = "head_pic";
    private static final String KEY_YUNXIN_ACCOUNT = "yunxin_account";
    private static final String KEY_YUNXIN_TOKEN = "yunxin_token";
    private static final String KEY_NOW_YUE_PREFIX = "now_yue_";

    public static void setHeadPic(Context context, String headPic) {
        putString(context, KEY_HEAD_PIC, headPic);
    }

    public static void setYunXinAccount(Context context, String account) {
        putString(context, KEY_YUNXIN_ACCOUNT, account);
    }

    public static String getYunXinAccount(Context context) {
        return getString(context, KEY_YUNXIN_ACCOUNT);
    }

    public static void setYunXinToken(Context context, String token) {
        putString(context, KEY_YUNXIN_TOKEN, token);
    }

    public static String getYunXinToken(Context context) {
        return getString(context, KEY_YUNXIN_TOKEN);
    }

    /**
     * 自己的云信账号 id（imAccid，登录时以云信账号保存）
     */
    public static String getImAccid(Context context) {
        // Returns the same stored value as getYunXinAccount; there is no separate key for it.
        return getYunXinAccount(context);
    }

    /**
     * 应约消息（以消息时间区分）的处理结果，如“您已同意…”
     */
    public static void setNowYueName(Context context, String time, String name) {
        // Each message time gets its own key, so time "123" is stored under "now_yue_123"; these
        // keys accumulate and are not removed here.
        putString(context, KEY_NOW_YUE_PREFIX + time, name);
    }

    public static String getNowYueName(Context context, String time) {
        return getString(context, KEY_NOW_YUE_PREFIX + time);
    }

    private static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        editor.putString(key, value);
        // apply commits to memory immediately and to disk asynchronously, so a get right after a
        // set already sees the new value.
        editor.apply();
    }

    /**
     * 没有保存时返回空串
     */
    private static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
