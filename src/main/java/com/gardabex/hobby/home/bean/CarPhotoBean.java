/*
 * Serializable value object for one image. It pairs an image URL with an upload name and a boolean
 * tag, all set in the constructor and changed afterwards only through the setters.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class CarPhotoBean implements Serializable {

    private String imgUrl;
    private String uploadImageName;
    private boolean judgeTag; // 用来判断是相册的图片还是住处uid

    /**
     * Stores the arguments as given with no checks, so a null URL or name is kept and returned
     * unchanged.
     */
    public CarPhotoBean(String imgUrl, String uploadImageName, boolean judgeTag) {
        this.imgUrl = imgUrl;
        this.uploadImageName = uploadImageName;
        this.judgeTag = judgeTag;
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
