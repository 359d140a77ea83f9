/*
 * Wraps one selectable publish time as a display string.
 */
package com.gardabex.hobby.event.bean;

public class PublishTimeSelectBean {
    public String time;
}
