/*
 * Serializable record of one show listing: venue and city, poster and text, and its start times as
 * a list of Long values, one per session.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 演出
 */
public class PerformanceListBean implements Serializable{

    public int id;
    public int categoryId;
    public String name;
    public String poster;
    public String detail;
    public Object simpleDesc;
    public int cityId;
    public String cityName;
    public int venueId;
    public String venueName;
    public String venueAddress;
    public List<Long> beginTimeList;
}
