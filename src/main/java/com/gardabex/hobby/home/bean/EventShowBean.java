package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * Serializable carrier of one jumpIndex; the no-argument constructor leaves it at 0, which is
 * outside the listed values 1 to 3.
 */
public class EventShowBean implements Serializable {
    //活动跳转的个界面 1 - Vip,2 - 免费,3 - 星法分包
    public int jumpIndex;

    public EventShowBean() {

    }

    public EventShowBean(int jumpIndex) {
        this.jumpIndex = jumpIndex;
    }
}
