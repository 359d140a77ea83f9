/*
 * Static, app-wide settings and helpers. setAppContext must run before getVersionCode,
 * getVersionName or getResources, because each of them dereferences appContext and throws
 * NullPointerException while it is null. The version lookups query the package manager for this
 * app's own package and fall back to defaults when that lookup fails. appFile is built once, when
 * the class loads, from the external storage directory plus "/pa".
 */
package com.minevan.base.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;

public class GlobalConfig {
    /**
     * StringBuffer synchronizes its methods; 2048 is only the starting capacity, and the buffer
     * grows past it.
     */
    public static final StringBuffer REQUEST_LOG = new StringBuffer(2048);
    public static String UMENG_DEVICE_TOKEN = "";

    /**
     * app文件夹路径
     */
    public static String appFile = Environment.getExternalStorageDirectory() + "/pa";

    /**
     * 若为true，则表示app运行在Debug状态
     */
    public static boolean ENABLE_LOG_AND_DEBUG = true;

    private static Context appContext;

    public static void setAppContext(Context appContext) {
        GlobalConfig.appContext = appContext;
    }


    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 获取当前本地apk的版本
     *
     * @return int
     */
    public static int getVersionCode() {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName() {
        // Stays "" when the package lookup fails.
        String versionName = "";
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static Resources getResources() {
        return appContext.getResources();
    }
}
