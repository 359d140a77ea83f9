/*
 * Event from a web page asking the home screen to switch to the tab at index.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 网页里要求首页切换 tab（EventBus）
 */
public class JumpBean implements Serializable {
    private int index; // 要切换到的首页 tab

    public int getIndex() {
        return index;
    }
}
