/*
 * Validates strings against a mainland mobile-number pattern; null or empty input returns false
 * without reaching the matcher.
 */
package com.minevan.base.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }
}
