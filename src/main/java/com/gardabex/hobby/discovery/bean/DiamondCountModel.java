/*
 * Serializable bean that holds one selectable gift amount as text, together with its description,
 * read and written only through plain getters and setters.
 */
package com.gardabex.hobby.discovery.bean;

import java.io.Serializable;

/**
 * 送礼数量的一个选项
 */
public class DiamondCountModel implements Serializable {
    private String cout; // 数量
    private String description;

    public String getCout() {
        return cout;
    }

    public void setCout(String cout) {
        this.cout = cout;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
