/*
 * Serializable holder for the chosen image paths, so they can travel as an Intent extra.
 */
package com.gardabex.hobby.account.bean;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * 选图页返回的图片路径
 */
public class TransferImagesBean implements Serializable {
    private LinkedList<String> selectImagePath;

    public LinkedList<String> getSelectImagePath() {
        return selectImagePath;
    }

    /**
     * Keeps the caller's LinkedList itself, not a copy, and the getter returns that same list.
     */
    public void setSelectImagePah(LinkedList<String> selectImagePath) {
        this.selectImagePath = selectImagePath;
    }
}
