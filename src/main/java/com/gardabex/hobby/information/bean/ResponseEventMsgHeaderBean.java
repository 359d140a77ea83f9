/*
 * Serializable header for event pushes. It pairs the user's balances and fees with a list of
 * activity records. Each ActivitysEntity is a flat field set, and the list can be null or empty
 * when the payload carries none.
 */
package com.gardabex.hobby.information.bean;

import java.io.Serializable;
import java.util.List;

/** 活动推送头信息 */

public class ResponseEventMsgHeaderBean implements Serializable {
    /**
     * Balance counts (coin, diamond, flower) sit apart from the fee amounts below, and both groups
     * are plain ints.
     */
    public int blacklistFlag;
    public int coin;
    public int diamond;
    public int flower;
    public String nickName;
    public String userId;

    /**
     * Fee amounts charged for an activity action, kept beside the balances so both can be read
     * from one header.
     */
    public int coinFee;
    public int diamondFee;
    public String activityListType;
    public int fee;
    public int priorityFee;

    /** 活动数据 */
    public List<ActivitysEntity> activitys;

    public static class ActivitysEntity {
        /**
         * Dates such as activityDate and topDate are Strings, while createTime is a long.
         */
        public String activityDate;
        public String activityEndDate;
        public String address;
        public String attenderFlag;
        public int attenders;
        public int auditStatus;
        public int attenderDeposit;
        public int attendersMale;
        public int attendersFemale;
        public String attendTime;
        /**
         * confirmedMale and confirmedFemale are Strings here, but ints in
         * ResponseManyEventMsgBean's ActivityInfoEntity, so values cannot be copied between the
         * two directly.
         */
        public String confirmedMale;
        public String confirmedFemale;
        public String city;
        public String country;
        public String coverOne;
        public String coverThree;
        public String coverTwo;
        public long createTime;
        public int dateType;
        public int depositStatus;
        public String distance;
        public String extInfo;
        public int extVersion;
        public String userId;
        public int categoryId;
        public String reason;
        public String remark;
        public String notice;
        public int id;
        public int onlineFlag;
        public int originatorDeposit;
        public int ownStatus;
        public int ownAppStatus;
        public int attendStatus;

        /**
         * Coordinates are doubles here, while the other activity bean keeps them as Strings.
         */
        public double latitude;
        public double longitude;

        public int parentCategoryId;
        public int paymentFlag;
        public int presentFlag;
        public String presents;
        public String province;
        public int receptionFlag;
        public int roomId;
        public int status;
        public String title;
        public String topDate;
        public int topFlag;
        public String voice;
        public String voiceSeconds;
    }
}
