/*
 * Serializable record of one user's attendance at an activity, with an embedded profile of that
 * user. Its fields match ResponseEventInfoBean.PendingAttenderEntity. ResponseEventInfoBean uses
 * this class for its activityAttender list.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

public class AttentersBean implements Serializable {

        public int id;
        public String creatorId;
        public int activityId;
        public int status;             //0 正常 1已删除
        public int attendStatus;       //0(未签到)、1(已签到)
        public String attendId;
        public long comfirmTime;
        public int gender;               //0 女 1 男
        public int presentFlag;      //是否送过礼物(0 未送过 1 送过)
        public long createTime;
        public int deposit;
        public int depositStatus;     //0 未处理 1被冻结 2 解冻
        /**
         * Can be null when the payload has no attender object.
         */
        public AttenderEntity attender;


    /**
     * Public profile of the attending user. distance here is an int, while the matching profile
     * types in ResponseEventInfoBean hold it as a double.
     */
    public static class AttenderEntity implements Serializable {
        public double longitude;
        public double latitude;
        public String city;
        public long birthday;
        public String userIcon;
        public String userId;
        public String imAccid;
        public String nickName;
        public int level;
        public int points;
        public int gender;
        public int userPin;
        public int identityAuthStatus;
        public int videoAuthStatus;
        public int carAuthStatus;
        public int distance; // 距离信息
        public int memberFlag;
    }
}
