/*
 * String helpers for downloads: extracting a base URL and formatting byte counts for display.
 */
package com.gardabex.hobby.home.download.utils;

import java.math.BigDecimal;

/**
 * 下载用到的字符串工具
 */
public class StringUtils {

    /**
     * 取地址的协议、主机和端口部分并以 / 结尾，如 "http://a.b:8080/x/y.apk" 得 "http://a.b:8080/"
     */
    public static String getHostName(String url) {
        int scheme = url.indexOf("://");
        // Without a scheme the search starts at 0, so "a.b/x" gives "a.b/" and "a.b" gives "a.b/".
        int from = scheme < 0 ? 0 : scheme + 3;
        int slash = url.indexOf('/', from);
        return (slash < 0 ? url : url.substring(0, slash)) + "/";
    }

    /**
     * 字节数转成 B、KB、MB、GB 文字，保留两位小数
     */
    public static String getDataSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        // Divides until the value is below 1024 or GB is reached: 1536 gives 1.50KB, and 2048 GB
        // stays 2048.00GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
