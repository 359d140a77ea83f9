/*
 * Gregorian helpers for drawing a month grid: a leap-year test, month length and the weekday of
 * the first day, each computed only from its arguments.
 */
package com.minevan.base.utils;

import java.util.Calendar;

/**
 * 公历日历计算：闰年、每月天数、每月 1 号是星期几
 */
public class SpecialCalendar {

    /**
     * 能被 4 整除且不能被 100 整除，或能被 400 整除
     */
    public boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * 某月的天数；month 为 1-12，超过 12 时按次年对应月份（13 即 1 月）计算
     */
    public int getDaysOfMonth(boolean isLeapYear, int month) {
        // Larger month numbers wrap: 13 gives 1, and 14 gives (13 % 12) + 1 = 2. The leap flag
        // passed in still decides February.
        int m = (month - 1) % 12 + 1;
        switch (m) {
            case 2:
                return isLeapYear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /**
     * 某月 1 号是星期几：0 周日，1 周一 … 6 周六（即日历网格前面的空格数）
     */
    public int getWeekdayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear resets the time and other fields so only the given date decides the result;
        // DAY_OF_WEEK is 1 for Sunday, hence the -1 below.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
