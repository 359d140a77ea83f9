/*
 * Serializable set of three int totals: overall, already received and still available.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class RewardBean implements Serializable {

    public int totalReward;   // 该用户累计充值
    public int receivedReward;     // 该用户累计领取的
    public int availableReward;   // 该用户累计可领取的
}
