/*
 * Serializable summary for the main message page. It groups four categories (system, comment,
 * activity and topic), each with an int count, a latest-entry object and an int data field. The
 * four nested entity classes have identical fields but are separate types, so code handling one
 * category cannot take another without conversion.
 */
package com.gardabex.hobby.information.bean;

import java.io.Serializable;

/** 主页消息类 */

public class ResponseMainMsgBean implements Serializable {
    public int activityCount;
    public int commentCount;
    public int sysCount;
    public int topicCount;

    /**
     * Each entity holds the newest item of its category and may be null when that category has
     * nothing.
     */
    public SysetmEntity system;
    public CommentEntity comment;
    public ActivityEntity activity;
    public TopicEntity topic;


    /**
     * These ints run parallel to the counts above, one per category.
     */
    public int activityData;
    public int commentData;
    public int systemData;
    public int topicData;


    /**
     * The same field set repeats in CommentEntity, ActivityEntity and TopicEntity, and ext is a
     * raw String in all four.
     */
    public static class SysetmEntity {
        public long createTime;
        public String ext;
        public String fromUserId;
        public String image;
        public String link;
        public String message;
        public int subType;
        public String title;
        public int type;
        public String userIcon;
    }

    public static class CommentEntity {
        public long createTime;
        public String ext;
        public String fromUserId;
        public String image;
        public String link;
        public String message;
        public int subType;
        public String title;
        public int type;
        public String userIcon;
    }

    public static class ActivityEntity {
        public long createTime;
        public String ext;
        public String fromUserId;
        public String image;
        public String link;
        public String message;
        public int subType;
        public String title;
        public int type;
        public String userIcon;
    }

    public static class TopicEntity {
        public long createTime;
        public String ext;
        public String fromUserId;
        public String image;
        public String link;
        public String message;
        public int subType;
        public String title;
        public int type;
        public String userIcon;
    }
}
