/*
 * Pairs a sport's display name with an int category that stays 0 until set.
 */
package com.gardabex.hobby.event.bean;

public class SelectSportBean {
    public String name;
    public int category;
}
