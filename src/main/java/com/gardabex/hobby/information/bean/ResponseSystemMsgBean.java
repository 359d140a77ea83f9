/*
 * Serializable system-message row that SystemMsgViewHolder reads for image, link, title, message
 * and createTime. gender, level and the auth-status fields are Strings.
 */
package com.gardabex.hobby.information.bean;

import java.io.Serializable;

public class ResponseSystemMsgBean implements Serializable {
    public String carAuthStatus;
    public String carIcon;
    public long createTime;
    public String fromUserId;
    public String gender;
    public String identityAuthStatus;
    public String message;
    public String nickName;
    public String image;
    public String memberFlag;
    public String level;
    public String link;
    public int subType;
    public String title;
    public int type;
    public String userIcon;
    public String videoAuthStatus;

    /**
     * Unlike the String ext in other message beans, ext here maps to a nested object that holds a
     * pass flag, a type String and basic activity info.
     */
    public ExtEntity ext;

    public static class ExtEntity {
        public boolean pass;
        public String type;

        public ActivityInfoEntity activityInfo;

        public static class ActivityInfoEntity {
            public int attenders;
            public int categoryId;
            public int id;
            public int roomId;
            public String title;
            public String userId;
        }
    }
}
