package com.gardabex.hobby.discovery.bean;

import java.io.Serializable;

/**
 * @Description 点赞参数
 */
public class RequestGiveGoodBean implements Serializable {

    /**
     * 用户
     */
    public String toUserId;
    /**
     * 动态id
     */
    public int moodId;
    /**
     * 点赞、取消点赞
     */
    public int status;



}
