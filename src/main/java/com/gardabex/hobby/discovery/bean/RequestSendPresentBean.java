package com.gardabex.hobby.discovery.bean;

import java.io.Serializable;

/**
 * @Description 赠送礼物请求body
 */

public class RequestSendPresentBean implements Serializable {

    /**
     * moodId
     */
    public int moodId;
    /**
     * 礼物ID
     */
    public int presentId;
    /**
     * 赠送礼物的个数
     */
    public int count;
    /**
     * 支付方式： 0 现金 1 黑钻支付 2 心动礼物支付 3 赠送
     */
    public int payMethod;
    /**
     * 接收送礼物的用户id
     */
    public String targetUserId;

}
