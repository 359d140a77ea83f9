/*
 * Describes one media item of a post: its URL, resource type, width and height.
 */
package com.gardabex.hobby.discovery.bean;

import java.io.Serializable;

public class RessBean implements Serializable {

    /**
     * high
     */
    public int high;
    /**
     * 静态资源地址
     */
    public String resUrl;
    /**
     * 宽度
     */
    public int width;
    /**
     * 静态资源类型：0:图片; 1:视频
     */
    public int resType;
}
