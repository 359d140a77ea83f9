/*
 * Serializable pair of a category id and a category name, set by the constructor and left as
 * public mutable fields.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class GoSquareBean implements Serializable {

    public int categoryId;
    public String categoryName;

    public GoSquareBean(int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }
}
