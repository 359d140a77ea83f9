package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * An empty marker used when there is no video data.
 */
public class VideoNullBean implements Serializable {
    /**
     * 没有视频数据NUll
     */
}
