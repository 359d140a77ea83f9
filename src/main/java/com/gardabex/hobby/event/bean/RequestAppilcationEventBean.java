/*
 * Request body for applying to an activity. It names the creator, the activity and the applicant,
 * and lists the gifts offered with each, along with how each is paid.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请活动请求
 */
public class RequestAppilcationEventBean implements Serializable{
    public String creatorId;
    public String activityId;
    public String attendId;
    /**
     * Starts empty, so an application without gifts has a list rather than null unless it is
     * reassigned.
     */
    public List<PresentsEntity> presents = new ArrayList<>();

    public static class PresentsEntity implements Serializable{
        public int presentsId;                        // 礼物种类id
        public int payMethod;                        // 礼物支付方式(0 需要付款 1 免费派送)
        public int presentsCount;                     // 礼物具体支付的数量
        public String presentsName;                   // 礼物具体支付的名称
        public int payCount;
    }
}
