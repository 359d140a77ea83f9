/*
 * Writes account and token strings into a private preferences file opened through the app context
 * from GlobalConfig, so callers need no Context.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.minevan.base.config.GlobalConfig;

/**
 * 云信登录信息（账号、token）的本地存储
 */
public class Preferences {

    private static final String FILE_NAME = "nim_login";
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    private static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background; these
        // keys are separate from the ones UserPreferencesUtil keeps.
        editor.apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return GlobalConfig.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
