/*
 * Serializable multi-person activity message. Sender fields sit at the top level, and an
 * ActivityEntity holds the activity details, its attender lists and counts. Every nested class
 * implements Serializable, so the whole object graph can be passed as one extra. Some names share
 * a type-differing twin elsewhere: birthday and recordId are Strings here but longs or ints in
 * ResponseDynamicMsgBean.
 */
package com.gardabex.hobby.information.bean;

import java.io.Serializable;
import java.util.List;

public class ResponseManyEventMsgBean implements Serializable {
    public String attendIntegral;
    public String birthday;
    public String imAccid;
    public int gender;
    public String nickName;
    public String resUrl;

    public long createTime;
    public String fromUserId;
    public String message;
    public String recordId;
    public int subType;
    public String userIcon;


    /**
     * Nested activity data, which may be null when the payload has no activity section.
     */
    public ActivityEntity activity;

    public static class ActivityEntity implements Serializable {
        /**
         * Pending and confirmed attenders share the element type PendingAttenderEntity, so one
         * item view can render both lists.
         */
        public List<PendingAttenderEntity> pendingAttender;
        public List<PendingAttenderEntity> activityAttender;

        public static class PendingAttenderEntity implements Serializable {
            public int activityId;
            public String attendId;
            public int attendStatus;
            public String creatorId;
            public int deposit;
            public int depositStatus;
            public int gender;
            public int id;
            public int presentFlag;
            /**
             * Text reason stored with each attender record, a field that the accept response bean
             * does not carry.
             */
            public String reason;
            public int status;

        }

        /**
         * Details of the activity itself, separate from its attender lists.
         */
        public ActivityInfoEntity activityInfo;

        public static class ActivityInfoEntity implements Serializable {
            public String address;
            public int attendStatus;
            public int attenderDeposit;
            public int attenders;
            public int attendersFemale;
            public int attendersMale;
            public int auditStatus;
            public int categoryId;
            public String city;
            public int confirmedFemale;
            public int confirmedMale;
            public String country;
            public String coverOne;
            public long createTime;
            public int dateType;
            public int depositStatus;
            public int extVersion;

            /**
             * Coordinates stay Strings here and must be parsed before any numeric use.
             */
            public String latitude;
            public String longitude;

            public int id;
            public int onlineFlag;
            public int originatorDeposit;
            public int ownAppStatus;
            public int ownStatus;
            public int parentCategoryId;
            public int paymentFlag;
            public int presentFlag;
            public String province;
            public int receptionFlag;
            public String remark;
            public int roomId;
            public int status;
            public String title;
            public int topFlag;
            public String userId;
            public String voice;
            public int voiceSeconds;
        }

        /**
         * Its element type is unchecked, so readers must cast each item themselves.
         */
        public List<?> activityPresent;
        /**
         * approvedCount and totalCount are server-sent ints and are not derived from the list
         * sizes.
         */
        public int approvedCount;
        public int totalCount;

    }
}
