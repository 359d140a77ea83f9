/*
 * An immutable value for one forecast day, set once in the constructor and read only through
 * getters. FutureDaysChart uses only the two integer temperatures, for point heights and labels.
 */
package com.gardabex.hobby.widget.weather;

/**
 * 未来几天天气中的一天：FutureDaysChart 画白天/夜间温度折线，各列显示其余文字和图标
 */
public class Weather {
    /**
     * All fields are final, so a changed forecast day needs a new Weather object.
     */
    private final String week;
    private final String date;
    private final String weatherDay;
    private final String weatherNight;
    private final String wind;
    private final String windLevel;
    /**
     * Day and night temperatures are whole numbers. The chart prints them followed by a degree
     * sign and places both on one shared scale.
     */
    private final int tempDay;
    private final int tempNight;
    private final String weatherDayUrl;
    private final String weatherNightUrl;

    /**
     * @param air 空气质量（调用方不提供，只传空串，不保存）
     */
    public Weather(String week, String date, String weatherDay, String weatherNight, String wind, String windLevel,
                   int tempDay, int tempNight, String air, String weatherDayUrl, String weatherNightUrl) {
        this.week = week;
        this.date = date;
        this.weatherDay = weatherDay;
        this.weatherNight = weatherNight;
        this.wind = wind;
        this.windLevel = windLevel;
        this.tempDay = tempDay;
        this.tempNight = tempNight;
        this.weatherDayUrl = weatherDayUrl;
        this.weatherNightUrl = weatherNightUrl;
    }

    public String getWeek() {
        return week;
    }

    public String getDate() {
        return date;
    }

    public String getWeatherDay() {
        return weatherDay;
    }

    public String getWeatherNight() {
        return weatherNight;
    }

    public String getWind() {
        return wind;
    }

    public String getWindLevel() {
        return windLevel;
    }

    public int getTempDay() {
        return tempDay;
    }

    public int getTempNight() {
        return tempNight;
    }

    public String getWeatherDayUrl() {
        return weatherDayUrl;
    }

    public String getWeatherNightUrl() {
        return weatherNightUrl;
    }
}
