/*
 * Serializable read-only record of a user's top contributor: identity, profile fields, level and
 * total contribution value. It also carries a flag telling whether such a contributor exists. The
 * fields have only getters, so they are filled by whatever deserializes the bean.
 */
package com.gardabex.hobby.personal.bean;

import java.io.Serializable;

/**
 * 守护者（贡献值最高的用户）
 */
public class ContributerBean implements Serializable {
    private String userId;
    private String nickName;
    private String userIcon;
    private int gender;
    private long birthday;
    private int level;
    /**
     * Kept as the text received, not as a number.
     */
    private String totalContributValue;
    /**
     * When false, the other fields may hold only their defaults.
     */
    private boolean hasKeeper; // 是否已有守护者

    public String getUserId() {
        return userId;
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

    public long getBirthday() {
        return birthday;
    }

    public int getLevel() {
        return level;
    }

    public String getTotalContributValue() {
        return totalContributValue;
    }

    public boolean getHasKeeper() {
        return hasKeeper;
    }
}
