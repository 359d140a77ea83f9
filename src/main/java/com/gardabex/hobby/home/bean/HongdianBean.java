/*
 * Serializable wrapper for one isShow flag, which is set through the constructor.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class HongdianBean implements Serializable {

    public boolean isShow;

    public HongdianBean(boolean isShow) {
        this.isShow = isShow;
    }


}
