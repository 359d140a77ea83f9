/*
 * Performs blocking HTTP GETs for two fixed paths and returns the body as text, or null when
 * BASE_URL or APPKEY is empty, the status is not 200, or any exception occurs.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 聚合数据电影接口的请求。接口要 AppKey，项目里不带 key，BASE_URL 和 APPKEY 都没配时不发请求，返回 null
 */
public class JuheNetUtil {

    /**
     * 聚合数据接口地址，以 / 结尾
     */
    public static String BASE_URL = "";
    /**
     * 聚合数据申请的 AppKey
     */
    public static String APPKEY = "";

    private static final String PATH_SEARCH = "movie/search";
    private static final String PATH_NEARBY = "movie/nearby";

    /**
     * 电影资料
     */
    public static String getRequest1() {
        return get(PATH_SEARCH);
    }

    /**
     * 附近的电影
     */
    public static String getRequest2() {
        return get(PATH_NEARBY);
    }

    private static String get(String path) {
        if (TextUtils.isEmpty(BASE_URL) || TextUtils.isEmpty(APPKEY)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            // BASE_URL must end with a slash because the path is appended directly, and the key
            // then goes in the query string.
            connection = (HttpURLConnection) new URL(BASE_URL + path + "?key=" + APPKEY).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // getResponseCode performs the request; Android throws NetworkOnMainThreadException
            // when this runs on the main thread, and the catch below turns that into null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
