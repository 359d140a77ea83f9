/*
 * One user as shown in the visitor, friend, follow, fan and recommendation lists: identity,
 * profile, relation and activity times. Read-only.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 访客、好友、关注、粉丝、推荐用户列表里的一个用户
 */
public class VisiterBean implements Serializable {
    private String userId;
    private String userPin;
    private String nickName;
    private String userIcon;
    private int gender; // 1 男
    /**
     * Boxed Long, so it can be null. Unboxing it into a long without a null check throws
     * NullPointerException.
     */
    private Long birthday;
    private int level;
    private int memberFlag;
    private String intro;
    private int relationType;
    private String firstLetter; // 昵称拼音首字母，通讯录分组用
    /**
     * A primitive long, so a missing value reads as 0, unlike lastUseTime.
     */
    private long accessTime;
    private Long lastUseTime;

    public String getUserId() {
        return userId;
    }

    public String getUserPin() {
        return userPin;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getGender() {
        return gender;
    }

    public Long getBirthday() {
        return birthday;
    }

    public int getLevel() {
        return level;
    }

    public int getMemberFlag() {
        return memberFlag;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Returned as the raw int the server sent; this class gives it no meaning.
     */
    public int getRelationType() {
        return relationType;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public long getAccessTime() {
        return accessTime;
    }

    public Long getLastUseTime() {
        return lastUseTime;
    }
}
