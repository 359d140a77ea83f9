/*
 * Holds one place name chosen among the travel tag options.
 */
package com.gardabex.hobby.event.bean;

/**
 * 旅游标签的地点标签选择
 */
public class EventTravelPlaceBean {
    public String place;
}
