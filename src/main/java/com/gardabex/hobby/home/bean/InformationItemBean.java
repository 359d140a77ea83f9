/*
 * One article in the news list. Collection and subscription state appear twice: as int banner
 * flags and as booleans. Setters exist for the fields that can change on the client, while
 * channelId and publishTime can only be read.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

/**
 * 资讯列表中的一篇文章
 */
public class InformationItemBean implements Serializable {
    private int id;
    private int channelId;
    private String channelName;
    private String title;
    private String icon;
    private String url;
    /**
     * Stored as a long timestamp, so it is read and compared as a number.
     */
    private long publishTime;
    /**
     * Int flags, unlike the boolean collection and subscription below. Callers must compare them
     * to a value instead of testing them as booleans.
     */
    private int isCollectBanner;
    private int isSubBanner;
    private boolean collection;
    private boolean subscription;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getIsCollectBanner() {
        return isCollectBanner;
    }

    public void setIsCollectBanner(int isCollectBanner) {
        this.isCollectBanner = isCollectBanner;
    }

    public int getIsSubBanner() {
        return isSubBanner;
    }

    public void setIsSubBanner(int isSubBanner) {
        this.isSubBanner = isSubBanner;
    }

    public boolean isCollection() {
        return collection;
    }

    /**
     * Lets the list flip an article in place, for example after a collect event, without reloading
     * it.
     */
    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }
}
