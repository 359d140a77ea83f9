/*
 * Share content for a single image. Only getImageUrl carries data, a local file path, and
 * getShareWay sends the managers down their picture branch.
 */
package com.valvivio.share.model;

import com.valvivio.share.ShareBlock;

/**
 * @description 分享一张本地图片，getImageUrl 返回图片的本地路径
 **/
public class ShareContentPic extends ShareContent {

    private final String imagePath;

    public ShareContentPic(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String getContent() {
        // The text fields are null; the QQ, WeChat and Weibo picture branches read only the image
        // path.
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getURL() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return imagePath;
    }

    @Override
    public int getShareWay() {
        return ShareBlock.SHARE_WAY_PIC;
    }

    @Override
    public String getMusicUrl() {
        return null;
    }
}
