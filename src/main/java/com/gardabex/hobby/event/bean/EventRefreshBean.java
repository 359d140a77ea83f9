/*
 * Serializable message that tells an event detail view what changed, carrying the updated event
 * record.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

/**
 * 活动详情中点赞以及评论刷新
 */
public class EventRefreshBean implements Serializable{
    //0 点赞 1评论 2参与或取消
    public int type;
    public int isPraise;
    public ResponseClassifyEventsBean responseClassifyEventsBean;
}
