/*
 * Serializable holder for one custom face image. setFaceData builds it from an absolute file path,
 * and Glide loads it.
 */
package com.minevan.base.emojikeyboard.bean;

import java.io.Serializable;

/**
 * 自定义表情图片（来自 setFaceData 给出的表情目录）；path 是图片文件路径
 */
public class Faceicon implements Serializable {

    private String path;

    public Faceicon(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
