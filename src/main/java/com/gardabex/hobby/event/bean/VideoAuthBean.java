/*
 * Carries the single String that EventsContract passes to checkVideoAuthSuccess.
 */
package com.gardabex.hobby.event.bean;

public class VideoAuthBean {

    public String info1;//验证信息
}
