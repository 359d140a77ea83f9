/*
 * One day's forecast with day and night conditions, temperatures, daytime wind, and separate day
 * and night icons, all kept as strings.
 */
package com.gardabex.hobby.home.bean.weather;

import java.io.Serializable;

/**
 * 一天的天气预报
 */
public class ForecastBean implements Serializable {
    private String predictDate; // yyyy-MM-dd
    /**
     * Sunrise carries a full date-time, not just a time, so getting the hour means parsing past
     * the date part.
     */
    private String sunrise; // yyyy-MM-dd HH:mm:ss
    private String conditionDay;
    private String conditionNight;
    /**
     * Temperatures are strings, so convert them before comparing day with night or showing a
     * range.
     */
    private String tempDay;
    private String tempNight;
    private String windDirDay;
    private String windLevelDay;
    private String iconhb; // 白天天气图标
    private String iconhbn; // 夜间天气图标

    public String getPredictDate() {
        return predictDate;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getConditionDay() {
        return conditionDay;
    }

    public String getConditionNight() {
        return conditionNight;
    }

    public String getTempDay() {
        return tempDay;
    }

    public String getTempNight() {
        return tempNight;
    }

    public String getWindDirDay() {
        return windDirDay;
    }

    public String getWindLevelDay() {
        return windLevelDay;
    }

    public String getIconhb() {
        return iconhb;
    }

    public String getIconhbn() {
        return iconhbn;
    }
}
