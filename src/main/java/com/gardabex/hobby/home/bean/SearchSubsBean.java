/*
 * A public account found by search, with its name and whether the user already follows it.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 搜索到的公众号
 */
public class SearchSubsBean implements Serializable {
    private String name;
    private boolean subscription; // 是否已关注

    public String getName() {
        return name;
    }

    public boolean getSubscription() {
        return subscription;
    }
}
