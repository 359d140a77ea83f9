/*
 * Abstract source of share data; QQZoneShareManager reads its title, content, URL and image URL,
 * but not its share way or music URL.
 */
package com.valvivio.share.model;

/**
 * @description 分享内容
 **/
public abstract class ShareContent {
    public abstract String getContent();
    public abstract String getTitle();
    public abstract String getURL();
    public abstract String getImageUrl();
    public abstract int getShareWay();
    public abstract String getMusicUrl();
}
