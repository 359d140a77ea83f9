/*
 * Converts a Gregorian date to the Chinese lunisolar calendar through ICU and turns it into either
 * a display label or a holiday name. Labels come from the month-name and day-name tables. Holiday
 * lookup checks fixed Gregorian dates first, then fixed lunar dates, then New Year's Eve by
 * looking one day ahead. The android.icu classes require API level 24 or later.
 */
package com.minevan.base.utils;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 农历：公历日期对应的农历日期与节日（农历换算用系统的 ChineseCalendar）
 */
public class LunarCalendar {

    private static final String[] LUNAR_MONTH = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * 公历节日，"月-日"
     */
    private static final String[][] SOLAR_HOLIDAY = {
            {"1-1", "元旦"}, {"2-14", "情人节"}, {"3-8", "妇女节"}, {"3-12", "植树节"},
            {"5-1", "劳动节"}, {"5-4", "青年节"}, {"6-1", "儿童节"}, {"8-1", "建军节"},
            {"9-10", "教师节"}, {"10-1", "国庆节"}, {"12-25", "圣诞节"}
    };

    /**
     * 农历节日，"月-日"（除夕另算）
     */
    private static final String[][] LUNAR_HOLIDAY = {
            {"1-1", "春节"}, {"1-15", "元宵节"}, {"5-5", "端午节"}, {"7-7", "七夕"},
            {"7-15", "中元节"}, {"8-15", "中秋节"}, {"9-9", "重阳节"}, {"12-8", "腊八节"}
    };

    /**
     * @param year  公历年
     * @param month 公历月 1-12
     * @param day   公历日
     * @param isday true：返回农历日名称（初一显示为“正月”等月名）；
     *              false：只返回节日名称（公历节日优先），不是节日返回空串
     */
    public String getLunarDate(int year, int month, int day, boolean isday) {
        // The month is shifted to Java's 0-based form, and the time is set to noon, well inside
        // the requested day.
        GregorianCalendar solar = new GregorianCalendar(year, month - 1, day, 12, 0, 0);
        ChineseCalendar lunar = new ChineseCalendar(solar.getTime());
        // ICU months are 0-based, so adding 1 gives 1-12 for indexing LUNAR_MONTH and building
        // holiday keys.
        int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean isLeapMonth = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;

        if (isday) {
            if (lunarDay == 1) {
                // The first day of a month shows the month name: leap month 4 day 1 gives 闰四月, and
                // lunar month 11 gives 冬月.
                return (isLeapMonth ? "闰" : "") + LUNAR_MONTH[lunarMonth - 1] + "月";
            }
            return dayName(lunarDay);
        }

        // Keys are not zero-padded, so March 8 builds 3-8, matching the table.
        String solarKey = month + "-" + day;
        for (String[] holiday : SOLAR_HOLIDAY) {
            if (holiday[0].equals(solarKey)) {
                return holiday[1];
            }
        }
        // Leap months repeat a month number, so they skip both the lunar holiday table and the eve
        // check. This keeps, for example, the fifth day of a leap fifth month from counting as
        // 端午节.
        if (!isLeapMonth) {
            String lunarKey = lunarMonth + "-" + lunarDay;
            for (String[] holiday : LUNAR_HOLIDAY) {
                if (holiday[0].equals(lunarKey)) {
                    return holiday[1];
                }
            }
            // 除夕：腊月的最后一天（次日为春节）
            if (lunarMonth == 12) {
                // Moves the same calendar forward one day. If that day is lunar month 0, day 1,
                // today is the last day of the twelfth month, whether that is the 29th or the
                // 30th.
                solar.add(Calendar.DAY_OF_MONTH, 1);
                ChineseCalendar next = new ChineseCalendar(solar.getTime());
                if (next.get(ChineseCalendar.MONTH) == 0 && next.get(ChineseCalendar.DAY_OF_MONTH) == 1) {
                    return "除夕";
                }
            }
        }
        return "";
    }

    /**
     * 1-30 对应 初一 … 初十、十一 … 二十、廿一 … 三十
     */
    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        // Day 21 gives DAY_TENS[2] 廿 plus DAY_UNITS[0] 一, which is 廿一; day 15 gives 十五. Multiples
        // of ten are handled above because day % 10 - 1 would be -1.
        return DAY_TENS[day / 10] + DAY_UNITS[day % 10 - 1];
    }
}
