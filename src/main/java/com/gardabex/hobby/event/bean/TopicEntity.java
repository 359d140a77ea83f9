/*
 * Holds one category tag for the event pages: its title, a category id, an icon string and an int
 * id, each with its own getter and setter.
 */
package com.gardabex.hobby.event.bean;

import java.io.Serializable;

/**
 * 活动分类标签
 */
public class TopicEntity implements Serializable {
    private int id; // 本地图标资源
    private String title;
    /**
     * Separate from id; the two values are set independently through their own setters.
     */
    private int categoryId;
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
