/*
 * Public-field holder for a show's summary; beginTimeList can carry several start times for one
 * show.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 演出详情的返回体：演出简介显示的名称、海报、地点和时间（字段名同演出列表的条目）
 */
public class PerformanceBean implements Serializable {
    public String name;
    public String poster;
    public String venueAddress;
    public List<Long> beginTimeList;
}
