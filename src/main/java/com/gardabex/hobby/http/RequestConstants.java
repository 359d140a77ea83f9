/*
 * Holds the base URL for each server environment, chooses one in getApiUrl from AppEnvironment,
 * and defines the status codes that the observers compare against BaseBean.status.
 */
package com.gardabex.hobby.http;

import com.minevan.base.config.AppEnvironment;

public class RequestConstants {
    public static String API_TEST_BASE_URL = "https://app.sample-service.example/";
    public static String API_PRODUCT_BASE_URL = "https://app.sample-service.example/";  //正式
    public static String API_QA_BASE_URL = "https://app.sample-service.example/";


    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_DEVICETOKEN = "pushToken";
    public static final String KEY_OS = "os";

    /**
     * The three base URLs hold the same value, so the environment switch does not change the
     * result; any environment not listed falls back to the production URL.
     */
    public static String getApiUrl() {
        String url;
        switch (AppEnvironment.getServerApiEnvironment()) {
            case Test:
                url = API_TEST_BASE_URL;
                break;
            case QA:
                url = API_QA_BASE_URL;
                break;
            case Product:
                url = API_PRODUCT_BASE_URL;
                break;
            default:
                url = API_PRODUCT_BASE_URL;

        }
        return url;
    }

    /**
     * 成功的响应码
     */
    public static final int KEY_STATUS_SUCCESS = 0;
    /**
     * 失败的响应码
     */
    public static final int KEY_STATUS_FAIL = 2;

    /**
     * token过期的响应码
     */
    public static final int KEY_STATUS_ERROR_TOKEN = 5;

    /**
     * 登录异常的响应码
     */
    public static final int KEY_STATUS_ERROR_LOGIN = 4;


    /**
     * DefaultRetrofitObserver toasts the server message and signs the user out on this code.
     */
    public static final int KEY_STATUS_ERROR_CLOSURE = 14;
}
