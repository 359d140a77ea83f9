/*
 * Immutable description of one capture filter. A null fxName means no engine effect is applied.
 */
package com.gardabex.hobby.capture.widget;

/**
 * 拍摄时可选的一个滤镜：名称、缩略图，以及引擎里的滤镜名（空为"无"）
 */
public class Filter {
    private final String name;
    private final int imageId;
    private final String fxName;

    public Filter(String name, int imageId, String fxName) {
        this.name = name;
        this.imageId = imageId;
        this.fxName = fxName;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }

    public String getFxName() {
        return fxName;
    }
}
