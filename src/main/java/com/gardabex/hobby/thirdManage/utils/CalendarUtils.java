/*
 * Converts between date strings and millisecond timestamps with SimpleDateFormat, the China locale
 * and the device's default time zone. It also derives an age in whole years from a day-precision
 * birthday. A new formatter is created on each call rather than shared.
 */
package com.gardabex.hobby.thirdManage.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时间戳之间的转换，以及由生日算年龄
 */
public class CalendarUtils {

    private static final String PATTERN_DAY = "yyyy-MM-dd";
    private static final String PATTERN_MINUTE = "yyyy-MM-dd HH:mm";

    private static String format(String pattern, long time) {
        // Timestamps are milliseconds since the epoch. The day shown depends on the default time
        // zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * "2018-5-12" 这样的日期转成毫秒时间戳的字符串
     */
    public static String dateToStamp(String s) throws ParseException {
        // Throws ParseException when the text does not start with a matching date. The result is
        // midnight of that day in the default time zone, returned as text.
        return String.valueOf(new SimpleDateFormat(PATTERN_DAY, Locale.CHINA).parse(s).getTime());
    }

    /**
     * "2018-5-12 14:30" 这样的日期加时间转成毫秒时间戳的字符串
     */
    public static String dateToStamp2(String s) throws ParseException {
        return String.valueOf(new SimpleDateFormat(PATTERN_MINUTE, Locale.CHINA).parse(s).getTime());
    }

    /**
     * 时间戳转成 yyyy-MM-dd
     */
    public static String stampToDate2(long time) {
        return format(PATTERN_DAY, time);
    }

    /**
     * 生日的毫秒值转成 yyyy-MM-dd，供 showage 使用
     */
    public static String getTimeByMillonSecond(long time) {
        return format(PATTERN_DAY, time);
    }

    /**
     * 时间戳转成 yyyy-MM-dd HH:mm
     */
    public static String getYMDHMStr(long time) {
        return format(PATTERN_MINUTE, time);
    }

    /**
     * 时间戳转成 yyyy-MM-dd（只到天）
     */
    public static String getYMDHMStr2(long time) {
        // Same output as stampToDate2: the day only, without time.
        return format(PATTERN_DAY, time);
    }

    /**
     * 时间戳转成 yyyy年MM月dd日
     */
    public static String getCaracterDateStr(long time) {
        return format("yyyy年MM月dd日", time);
    }

    /**
     * 由 yyyy-MM-dd 的生日算出周岁：今年的生日还没到就减一岁。解析不了时返回 0
     */
    public static int showage(String birthday) {
        Date date;
        try {
            date = new SimpleDateFormat(PATTERN_DAY, Locale.CHINA).parse(birthday);
        } catch (ParseException e) {
            // Unparsable text gives 0 instead of throwing, so it shows the same as a birthday
            // within the last year.
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // The birthday is not reached yet this year when its month is later, or the month is the
        // same and its day is later. For example, born in month 9 and checked in month 4 gives the
        // year difference minus one.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
