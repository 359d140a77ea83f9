/*
 * Keeps the IM account in a static field, shared across the process and lost when the process
 * ends.
 */
package com.gardabex.hobby.thirdManage.intermessage;

/**
 * 云信当前登录账号的内存缓存
 */
public class DemoCache {

    private static String account;

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
