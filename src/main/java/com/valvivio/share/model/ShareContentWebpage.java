/*
 * Immutable share content for a web page, with getShareWay selecting the link branch in the
 * managers. QQ uses all four values, WeChat uses the title, text and URL, and Weibo joins the
 * title, text and URL into one text.
 */
package com.valvivio.share.model;

import com.valvivio.share.ShareBlock;

/**
 * @description 分享网页：标题、描述、链接和一张图片的地址
 **/
public class ShareContentWebpage extends ShareContent {

    private final String title;
    private final String content;
    private final String url;
    private final String imageUrl;

    public ShareContentWebpage(String title, String content, String url, String imageUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getURL() {
        return url;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getShareWay() {
        return ShareBlock.SHARE_WAY_WEBPAGE;
    }

    /**
     * This type carries no music link, so the value is always null.
     */
    @Override
    public String getMusicUrl() {
        return null;
    }
}
