/*
 * Formats and parses dates with a fresh SimpleDateFormat per call in Locale.CHINA and the default
 * time zone, and works out weekday names and whole-year ages through Calendar.
 */
package com.gardabex.hobby.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化、解析和年龄计算
 */
public class DateUtils {

    private static final String PATTERN_DAY = "yyyy-MM-dd";
    private static final String PATTERN_SECOND = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 毫秒值按 yyyy-MM-dd 格式化
     */
    public static String formatDate(long time) {
        return formatDate(time, PATTERN_DAY);
    }

    public static String formatDate(long time, String pattern) {
        // A new formatter per call means no instance is shared between threads, which
        // SimpleDateFormat does not support.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss；只有日期部分时按 yyyy-MM-dd 解析。都解析不了返回 null
     */
    public static Date parseDate(String date) {
        Date result = parseDate(date, PATTERN_SECOND);
        // Text with only a date part fails the full pattern and is retried with yyyy-MM-dd; any
        // text after a matched prefix is ignored by parse.
        return result != null ? result : parseDate(date, PATTERN_DAY);
    }

    public static Date parseDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getNowDate() {
        return formatDate(System.currentTimeMillis());
    }

    /**
     * 毫秒值是星期几，如"周一"
     */
    public static String getWeekOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEK_DAYS
        // starting at 周日.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 周岁：今年的生日还没到就减一岁；生日在今天之后时为负数或 0，生日为 null 时为 0
     */
    public static int getAge(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Subtracts one while this year's birthday is still ahead: with the same month, a birth
        // day of 20 against today's 10 triggers it; months are 0-based but are only compared.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
