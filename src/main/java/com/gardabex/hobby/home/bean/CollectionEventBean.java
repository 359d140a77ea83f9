/*
 * Event posted when an article is collected or uncollected. It carries the change, the article,
 * and where that article sits in a list, so the receiver can update just that entry.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 文章详情页收藏或取消收藏后通知列表页（EventBus）
 */
public class CollectionEventBean implements Serializable {
    private int type; // 1 收藏，其他为取消收藏
    private InformationItemBean data;
    private int position; // 列表中的位置，-1 表示不在列表中

    public CollectionEventBean() {
    }

    /**
     * The only way to set the fields; the no-argument constructor leaves type 0 (uncollect), data
     * null and position 0.
     */
    public CollectionEventBean(int type, InformationItemBean data, int position) {
        this.type = type;
        this.data = data;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public InformationItemBean getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }
}
