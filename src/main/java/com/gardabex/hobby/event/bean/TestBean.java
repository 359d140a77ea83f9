/*
 * Describes one event in detail: its info with the originator nested inside, the list of
 * attendance records each holding its attender, and the counts and flags around them.
 * OriginatorEntity and AttenderEntity have identical fields but are distinct types. Code that
 * renders a user must therefore handle each one separately or copy values between them.
 * pendingAttender and activityPresent are untyped lists, so their elements must be cast before
 * use.
 */
package com.gardabex.hobby.event.bean;

import java.util.List;

public class TestBean {

    public ActivityInfoEntity activityInfo;
    public int totalCount;
    /**
     * isBlack defaults to false when it is not set.
     */
    public boolean isBlack;
    public List<?> pendingAttender;
    public List<ActivityAttenderEntity> activityAttender;
    public List<?> activityPresent;
    /**
     * approvedCount and totalCount are independent ints; nothing here ties one to the other or to
     * the sizes of the lists.
     */
    public int approvedCount;

    public static class ActivityInfoEntity {

        public String address;
        public String remark;
        public String city;
        public int confirmedFemale;
        public int auditStatus;
        public int categoryId;
        public double latitude;
        public String country;
        public double longitude;
        public String userId;
        public int confirmedMale;
        public int dateType;
        public int id;
        public int onlineFlag;
        public int ownStatus;
        public int extVersion;
        public int receptionFlag;
        public int paymentFlag;
        public int topFlag;
        /**
         * distance is a double that appears both here and on each user entity, and no unit is
         * fixed for it.
         */
        public double distance;
        public int depositStatus;
        public int parentCategoryId;
        public int roomId;
        public String categoryUrl;
        public int status;
        public int originatorDeposit;
        public String title;
        public String province;
        public int attenders;
        public int attenderDeposit;
        public int attendersFemale;
        public int attendStatus;
        /**
         * The originator sits inside the event info rather than at the top level beside the
         * attender list.
         */
        public OriginatorEntity originator;
        public int attendersMale;
        public int presentFlag;
        public int ownAppStatus;
        public int ownAttendStatus;

        public static class OriginatorEntity {

            public int level;
            public String city;
            public int identityAuthStatus;
            public String nickName;
            public int memberFlag;
            public int gender;
            public int userPin;
            public String imAccid;
            public double latitude;
            public double longitude;
            /**
             * birthday is a long, wide enough for epoch milliseconds, but no unit is fixed here.
             */
            public long birthday;
            public int points;
            public int carAuthStatus;
            public String userIcon;
            public double distance;
            public String userId;
            public int videoAuthStatus;
        }
    }

    public static class ActivityAttenderEntity {

        /**
         * activityId is an int, while creatorId and attendId are Strings, as userId is elsewhere.
         */
        public int activityId;
        public String creatorId;
        public int deposit;
        public int gender;
        public int id;
        /**
         * createTime and comfirmTime are longs with no unit given, and both are 0 when unset.
         */
        public long createTime;
        public String attendId;
        public int depositStatus;
        public int status;
        public int presentFlag;
        public int attendStatus;
        public AttenderEntity attender;
        public long comfirmTime;

        public static class AttenderEntity {

            public int level;
            public String city;
            public int identityAuthStatus;
            public String nickName;
            public int memberFlag;
            public int gender;
            public int userPin;
            public String imAccid;
            public double latitude;
            public double longitude;
            public long birthday;
            public int points;
            public int carAuthStatus;
            public String userIcon;
            public double distance;
            public String userId;
            public int videoAuthStatus;
        }
    }
}
