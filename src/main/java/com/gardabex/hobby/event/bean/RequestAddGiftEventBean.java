/*
 * Request body for adding gifts to an activity: sender, receiver, activity, and a list of gift
 * kinds with counts.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加礼物
 */
public class RequestAddGiftEventBean implements Serializable{
    public String loginUserId;
    public String userId;
    public String activityId;
    /**
     * Starts as an empty list, so callers can add entries without a null check.
     */
    public List<PresentsEntity> presents = new ArrayList<>();

    public static class PresentsEntity implements Serializable{
        public int presentsId;                        // 礼物种类id
        public int presentsCount;                     // 礼物具体数量
    }
}
