package com.gardabex.hobby.thirdManage.utils;

import org.json.JSONObject;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 或空串为空
     */
    public static boolean isEmpty(String s) {
        // Whitespace counts as content, so " " is not empty.
        return s == null || s.length() == 0;
    }

    /**
     * 取 json 里 key 对应的字符串；json 为空或没有这个 key 时返回空串
     */
    public static String getJsonValue(JSONObject json, String key) {
        if (json == null || key == null) {
            return "";
        }
        // Non-string values come back as text, so 5 becomes "5".
        return json.optString(key, "");
    }
}
