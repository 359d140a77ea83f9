/*
 * Plain holder for one calendar cell: the month label it belongs to and its day text, both set and
 * read through accessors.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

/**
 * 日历中的一格
 */
public class CalenderBean implements Serializable {
    private String month; // 如"2018年5月"
    private String name; // 几号，空表示占位格

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
