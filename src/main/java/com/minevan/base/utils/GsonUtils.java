/*
 * Caches the Gson from HobbyGsonBuilder at class load and returns that same instance to every
 * caller.
 */
package com.minevan.base.utils;

import com.google.gson.Gson;
import com.minevan.base.builder.HobbyGsonBuilder;

public class GsonUtils {

    private static Gson sGson;

    static {
        sGson = HobbyGsonBuilder.getGson();
    }
    /**
     * 获取gson对象
     */
    public static Gson getGson() {
        return sGson;
    }
}
