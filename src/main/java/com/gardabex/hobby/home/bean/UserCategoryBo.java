/*
 * Request body that replaces a user's favorite categories with the listed ids. It has setters
 * only.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * favorite/editUserFavorites 的请求体
 */
public class UserCategoryBo implements Serializable {
    private String userId;
    /**
     * Category ids as boxed Integers, which is what a List needs.
     */
    private List<Integer> ids;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
