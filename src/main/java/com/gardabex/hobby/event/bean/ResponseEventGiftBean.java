/*
 * Serializable record of one gift on an activity: kind, name, icon and effect, payment method,
 * counts and adding time. Inside ResponseEventInfoBean a nested class of the same name shadows
 * this one.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

/**
 * 活动礼物返回
 */
public class ResponseEventGiftBean implements Serializable{


    /**
     * presentsId : 1001
     * status : 0
     * addTime : 0
     * payMethod : 1
     * presentsCount : 10
     * payCount : 50
     * receivedCount : 69089
     * presentsName : 雪糕和一杯奶茶
     * personalCount : 1
     * activityId : 538
     */

    public int id;
    public int presentsId;
    public int status;
    public String userId;
    public long addTime;
    public int payMethod;
    public int presentsCount;
    public String presentsEffect;
    public String presentsIcon;
    public int payCount;
    public int receivedCount;
    public String presentsName;
    public int personalCount;
    public int activityId;
}
