package com.minevan.base.builder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 全局统一的 Gson 配置：网络请求、本地存储共用
 */
public class HobbyGsonBuilder {

    /**
     * null 值也会写出（请求体中为 null 的字段以 JSON null 发送）
     */
    public static Gson getGson() {
        // Builds a new instance on every call. HTML characters such as < and & are written
        // unescaped.
        return new GsonBuilder()
                .serializeNulls()
                .disableHtmlEscaping()
                .create();
    }
}
