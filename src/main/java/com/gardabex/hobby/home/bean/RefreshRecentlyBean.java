/*
 * Serializable carrier of one percent value, kept as text rather than a number.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 刷新 我的最近浏览 界面
 *
 */
public class RefreshRecentlyBean implements Serializable {

    public String percent;

    public RefreshRecentlyBean(String percent) {
        this.percent = percent;
    }
}
