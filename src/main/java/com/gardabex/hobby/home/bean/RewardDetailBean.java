/*
 * Serializable reward record with a text createTime, a reason, an int value, an int isReceive flag
 * and a user id.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class RewardDetailBean implements Serializable {

    public String createTime;
    public String reason;  // 赠送原因
    public int rewardValue;  //  奖励
    public int isReceive;
    public String userId;
}
