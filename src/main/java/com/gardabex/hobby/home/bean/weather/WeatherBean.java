/*
 * Holds the city weather response: current conditions, air quality now and by day, daily and
 * hourly forecasts, and one banner whose kind is given by bannerType. city, condition, aqi,
 * forecast and hourly are public fields. city and aqi have no getter here, so code reads those two
 * straight off the field. The nested types mirror the response's nested objects, and each one is
 * Serializable so the whole tree can be serialized together.
 */
package com.gardabex.hobby.home.bean.weather;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * GET /article/weather/city 的返回体：城市天气与天气页横幅
 */
public class WeatherBean implements Serializable {
    public CityBean city;
    public ConditionBean condition;
    public AqiBean aqi;
    private List<AqiBean> aqiForecast;
    public ArrayList<ForecastBean> forecast;
    public ArrayList<HourlyBean> hourly;
    /**
     * Tells which kind of banner content to show. Nothing here checks that banner is filled to
     * match, so callers should null-check banner and its parts.
     */
    private int bannerType; // 1 广告 2 视频 3 推荐用户
    private BannerBean banner;

    public ConditionBean getCondition() {
        return condition;
    }

    public List<AqiBean> getAqiForecast() {
        return aqiForecast;
    }

    public ArrayList<ForecastBean> getForecast() {
        return forecast;
    }

    public ArrayList<HourlyBean> getHourly() {
        return hourly;
    }

    public int getBannerType() {
        return bannerType;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public static class CityBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ConditionBean implements Serializable {
        private String condition;
        private String temp;
        private String humidity;
        private String windDir;
        private String windLevel;
        private String iconhb;
        private String iconbackground; // 背景图

        public String getCondition() {
            return condition;
        }

        public String getTemp() {
            return temp;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindLevel() {
            return windLevel;
        }

        public String getIconhb() {
            return iconhb;
        }

        public String getIconbackground() {
            return iconbackground;
        }
    }

    public static class AqiBean implements Serializable {
        private String value;
        private String levelhb;
        private String iconhb;

        public String getValue() {
            return value;
        }

        public String getLevelhb() {
            return levelhb;
        }

        public String getIconhb() {
            return iconhb;
        }
    }

    public static class BannerBean implements Serializable {
        public String title;
        public String info1; // 广告图
        public String info2; // 广告链接
        public MoodInfoBean moodInfo;
        public List<UserBean> userList;

        /**
         * MoodInfoBean stores gender as an int and birthday as a long, while UserBean below keeps
         * both as strings, so the two types need different handling.
         */
        public static class MoodInfoBean implements Serializable {
            public String userId;
            public String nickName;
            public String userIcon;
            public int gender;
            public long birthday;
            public List<ResBean> ress;

        /**
         * Nested inside MoodInfoBean, so outside code names it
         * WeatherBean.BannerBean.MoodInfoBean.ResBean. The ress list holds these resource URLs.
         */
        public static class ResBean implements Serializable {
            public String resUrl;
        }
        }

        public static class UserBean implements Serializable {
            public String userId;
            public String nickName;
            public String userIcon;
            public String gender;
            public String birthday;
            /**
             * level and memberFlag are plain ints here, so an absent value reads as 0, unlike the
             * nullable ones in the user profile bean.
             */
            public int level;
            public int memberFlag;
            public String city;
            public String distance;
            public String lastUseTime;
        }
    }
}
