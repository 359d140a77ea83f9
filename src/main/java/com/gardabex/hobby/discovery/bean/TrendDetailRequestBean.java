package com.gardabex.hobby.discovery.bean;

import java.io.Serializable;

/**
 * @Description 获取用戶動態實體類
 */
@SuppressWarnings("unused")
public class TrendDetailRequestBean implements Serializable {

    /**
     * userId
     */
    public String userId;

    /**
     * 获取动态id
     */
    public int moodId;
    /**
     * 此动态经纬度getLongitude()
     */
    public String lng;
    /**
     * 此动态用户经纬度getLatitude()
     */
    public String lat;
}
