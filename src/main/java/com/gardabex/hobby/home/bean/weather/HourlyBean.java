/*
 * One hourly weather entry: hour, temperature, condition, wind speed and icon, all as strings.
 */
package com.gardabex.hobby.home.bean.weather;

import java.io.Serializable;

/**
 * 逐小时天气
 */
public class HourlyBean implements Serializable {
    /**
     * The hour is text, so sorting entries or matching the current hour needs integer parsing.
     */
    private String hour; // 0-23
    private String temp;
    private String condition;
    private String windSpeed;
    private String iconhb;

    public String getHour() {
        return hour;
    }

    public String getTemp() {
        return temp;
    }

    public String getCondition() {
        return condition;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public String getIconhb() {
        return iconhb;
    }
}
