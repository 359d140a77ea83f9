/*
 * Serializable value object for one gallery image, holding a URL, an upload name, a private flag
 * and a boolean tag. All four are set in the constructor and changed afterwards only through the
 * setters.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class MyGalleryBean implements Serializable {

    private String imgUrl;
    private String uploadImageName;
    private boolean isPrivate; // 是否私照
    private boolean judgeTag; // 用来判断是相册的图片还是住处uid

    /**
     * The order is imgUrl, uploadImageName, isPrivate, judgeTag; the two booleans sit next to each
     * other, so swapping them still compiles.
     */
    public MyGalleryBean(String imgUrl, String uploadImageName, boolean isPrivate, boolean judgeTag) {
        this.imgUrl = imgUrl;
        this.uploadImageName = uploadImageName;
        this.isPrivate = isPrivate;
        this.judgeTag = judgeTag;
    }

    /**
     * The isPrivate and setPrivate pair names a bean property called private, not isPrivate, for
     * tools that follow JavaBean naming.
     */
    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUploadImageName() {
        return uploadImageName;
    }

    public void setUploadImageName(String uploadImageName) {
        this.uploadImageName = uploadImageName;
    }

    public boolean isJudgeTag() {
        return judgeTag;
    }

    public void setJudgeTag(boolean judgeTag) {
        this.judgeTag = judgeTag;
    }
}
