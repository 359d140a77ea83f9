/*
 * Formatting and age helpers over millisecond timestamps, using the device's default time zone and
 * Chinese-locale patterns. changeTime picks a relative label by bucketing the difference from now.
 * Its date fallback and the split method both go through formatDate.
 */
package com.minevan.base.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 把毫秒时间戳转成相对现在的描述：刚刚、N分钟前、N小时前、N天前，30 天及以上显示日期
     */
    public static String changeTime(long time) {
        // A future timestamp gives a negative difference, which falls into the first bucket and
        // shows 刚刚.
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Integer division truncates: 119 seconds gives 1分钟前 here, and 90 minutes gives 1小时前
            // in the next branch.
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return formatDate("yyyy-MM-dd", new Date(time));
    }

    public static String formatDate(String pattern, Date date) {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        // Locale.CHINA makes EEEE produce a Chinese weekday name.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 按生日计算周岁（今年生日未到则减一）
     */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // With a birthday on month 6 day 15, a current date of month 6 day 14 has not reached the
        // birthday yet, so one is subtracted.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future gives a negative count, which is reported as 0.
        return age < 0 ? 0 : age;
    }

    /**
     * 生日（毫秒时间戳）对应的周岁
     */
    public static int getAgeFromBirthTime(long birthTime) {
        return getAge(new Date(birthTime));
    }

    /**
     * 毫秒时间戳拆成 [年, 月(01-12), 日, 星期, 时, 分, 秒]
     */
    public static List<String> millisecondToYearMonDayWeekHourMinSec(long time) {
        Date date = new Date(time);
        List<String> list = new ArrayList<>();
        list.add(formatDate("yyyy", date));
        list.add(formatDate("MM", date));
        list.add(formatDate("dd", date));
        list.add(formatDate("EEEE", date));
        list.add(formatDate("HH", date));
        list.add(formatDate("mm", date));
        list.add(formatDate("ss", date));
        return list;
    }
}
