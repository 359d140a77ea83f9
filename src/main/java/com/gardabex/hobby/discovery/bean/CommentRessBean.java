/*
 * Carries one comment media resource: its type, an optional display URL and its key. The
 * two-argument constructor leaves picUrl null, and the three-argument one sets all three fields.
 */
package com.gardabex.hobby.discovery.bean;

import java.io.Serializable;

/**
 * @Description 动态评论参数
 */
@SuppressWarnings("unused")
public class CommentRessBean implements Serializable {
    /**
     * 静态资源类型：0图片 1 视频
     */
    public int resType;


    public String picUrl;
    /**
     * 图片或视频资源，视频只生成一张封面图
     */
    public String picKey;

    public CommentRessBean(int resType, String picKey) {
        this.resType = resType;
        this.picKey = picKey;
    }

    public CommentRessBean(int resType, String picUrl, String picKey) {
        this.resType = resType;
        this.picUrl = picUrl;
        this.picKey = picKey;
    }
}
