/*
 * Plain entity for one interest-category row of the HOBBY table. id is the primary key and
 * parentId links a child to its parent. HobbyDao builds it through the all-arguments constructor
 * when reading a cursor and refills existing objects through the setters.
 */
package com.gardabex.hobby.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 兴趣分类（sys/queryCategorys 的结果），表 HOBBY；id 为服务端的分类 id，parentId 为 0 的是一级分类
 */
@Entity
public class Hobby {
    /**
     * The key is a primitive int, so every Hobby always has a key and 0 is an ordinary value
     * rather than "unset".
     */
    @Id
    private int id;
    private String name;
    private String icon;
    /**
     * 1 没有父级，0 有父级（与 ServiceAllHobbyBean.leaf 相同）
     */
    private int leaf;
    private int parentId;

    public Hobby(int id, String name, String icon, int leaf, int parentId) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.leaf = leaf;
        this.parentId = parentId;
    }

    public Hobby() {
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getLeaf() {
        return this.leaf;
    }

    public void setLeaf(int leaf) {
        this.leaf = leaf;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
