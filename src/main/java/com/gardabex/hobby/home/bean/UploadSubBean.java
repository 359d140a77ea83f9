/*
 * Serializable pair of a user id and a picture list, both set through the constructor.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * description: 订阅单点上传
 */

public class UploadSubBean implements Serializable {

    public String userId;
    public ArrayList<String> pics; // 图片

    /**
     * Keeps the given list itself, so the caller's later changes to it show here too.
     */
    public UploadSubBean(ArrayList<String> pics, String userId) {
        this.pics = pics;
        this.userId = userId;
    }
}
