package com.gardabex.hobby.event.bean;

import java.io.Serializable;

/**
 * 报名时返回参数
 */
public class ResponseEventNumBean implements Serializable{

    public String userId;            //用户Id
    public int status;               //0成功 1失败
    public int videoAuthStatus;      //视频状态 0未 1 已
    public int memberFlag;             //0 非 1开通会员
    public int percent;              //成功率
    public String reason;            //原因（当失败时）
    /**
     * A value of 0 means there is no limit.
     */
    public int memberLimit;          //积分阈值(0代表无此限制)
    public int userLimit;          //积分限制
    public int activityStatus; //活动状态（  1活动进行中   2活动已经结束）
    public int count;                //次数
    public int integral;//用户积分
}
