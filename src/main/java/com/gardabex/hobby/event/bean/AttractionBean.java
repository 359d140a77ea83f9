/*
 * Read-only holder for a spot's picture URL and summary text; the class exposes getters but no
 * setters.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

/**
 * common/activity/getTouristBrief 的返回体：景点简介
 */
public class AttractionBean implements Serializable {
    private String picUrl;
    private String summary;

    public String getPicUrl() {
        return picUrl;
    }

    public String getSummary() {
        return summary;
    }
}
