/*
 * Converts weather data into display values: a wind speed into a force level from 0 to 15 through
 * fixed speed bands, and a weather description into a drawable resource id. Both methods are plain
 * lookups with no shared state.
 */
package com.gardabex.hobby.utils;

import com.gardabex.hobby.R;

public class WeatherUtils {
    //返回风力的级数
    public static int getWindPower(int windSpeed) {
        // Each band excludes its lower bound and includes its upper bound: 5 gives 1, 6 gives 2,
        // 28 gives 4 and 29 gives 5. A speed of exactly 1 matches no branch and keeps this default
        // of 1.
        int windPower = 1;
        // Zero and negative speeds give level 0.
        if (windSpeed < 1) {
            windPower = 0;
        } else if (windSpeed > 1 && windSpeed <= 5) {
            windPower = 1;
        } else if (windSpeed > 5 && windSpeed <= 11) {
            windPower = 2;
        } else if (windSpeed > 11 && windSpeed <= 19) {
            windPower = 3;
        } else if (windSpeed > 19 && windSpeed <= 28) {
            windPower = 4;
        } else if (windSpeed > 28 && windSpeed <= 38) {
            windPower = 5;
        } else if (windSpeed > 38 && windSpeed <= 49) {
            windPower = 6;
        } else if (windSpeed > 49 && windSpeed <= 61) {
            windPower = 7;
        } else if (windSpeed > 61 && windSpeed <= 74) {
            windPower = 8;
        } else if (windSpeed > 74 && windSpeed <= 88) {
            windPower = 9;
        } else if (windSpeed > 88 && windSpeed <= 102) {
            windPower = 10;
        } else if (windSpeed > 102 && windSpeed <= 117) {
            windPower = 11;
        } else if (windSpeed > 117 && windSpeed <= 134) {
            windPower = 12;
        } else if (windSpeed > 134 && windSpeed <= 149) {
            windPower = 13;
        } else if (windSpeed > 149 && windSpeed <= 166) {
            windPower = 14;
        } else if (windSpeed > 166 && windSpeed <= 183) {
            windPower = 15;
        }
        return windPower;
    }

    public static int getWeatherIcon(String weatherType){
        // Returns -1 when the text matches none of the cases, so callers must check for it before
        // using the value as a resource id.
        int weatherIcon = -1;
        // Matching uses exact equals on the whole string, so a null weatherType throws
        // NullPointerException and text with extra spaces gets -1.
        if (weatherType.equals("暴雪")){
            weatherIcon = R.mipmap.w17;
        }else if(weatherType.equals("暴雨")){
            weatherIcon = R.mipmap.w10;
        }else if(weatherType.equals("冰雹")){
            weatherIcon = R.mipmap.w11;
        }else if(weatherType.equals("大雪")){
            weatherIcon = R.mipmap.w16;
        }else if(weatherType.equals("大雨")){
            weatherIcon = R.mipmap.w8;
        }else if(weatherType.equals("多云")){
            weatherIcon = R.mipmap.w4;
        }else if(weatherType.equals("雷阵雨")){
            weatherIcon = R.mipmap.w9;
        }else if(weatherType.equals("霾")){
            weatherIcon = R.mipmap.w13;
        }else if(weatherType.equals("晴")){
            weatherIcon = R.mipmap.w0;
        }else if(weatherType.equals("晴见多云")){
            weatherIcon = R.mipmap.w1;
        }else if(weatherType.equals("沙尘暴")){
            weatherIcon = R.mipmap.w18;
        }else if(weatherType.equals("少云")){
            weatherIcon = R.mipmap.w3;
        }else if(weatherType.equals("雾")){
            weatherIcon = R.mipmap.w5;
        }else if(weatherType.equals("小雪")){
            weatherIcon = R.mipmap.w14;
        }else if(weatherType.equals("小雨")){
            weatherIcon = R.mipmap.w6;
        }else if(weatherType.equals("阴")){
            weatherIcon = R.mipmap.w2;
        }else if(weatherType.equals("雨夹雪")){
            weatherIcon = R.mipmap.w12;
        }else if(weatherType.equals("中雨")){
            weatherIcon = R.mipmap.w7;
        }else if(weatherType.equals("中雪")){
            weatherIcon = R.mipmap.w15;
        }else if(weatherType.equals("阵雨")){
            weatherIcon = R.mipmap.w19;
        }else if(weatherType.equals("雨")){
            weatherIcon = R.mipmap.w6;
        }
        return weatherIcon;
    }
}
