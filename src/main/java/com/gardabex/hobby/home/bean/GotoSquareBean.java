/*
 * Serializable pair of a category id and name, set through the constructor; it has the same shape
 * as GoSquareBean but is a distinct type.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class GotoSquareBean implements Serializable {

    public int categoryId;
    public String categoryName;

    public GotoSquareBean(int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }
}
