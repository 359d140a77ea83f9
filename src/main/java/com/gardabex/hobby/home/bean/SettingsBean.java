/*
 * Serializable user settings record with a user id and seven int switches. Each value is exposed
 * through a plain getter and setter pair, with no validation and no defaults beyond Java's 0 and
 * null.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class SettingsBean implements Serializable {


    /**
     * The only reference field, so it is the only value here that can be null.
     */
    private String userId;

    /**
     * Stored as an int rather than a boolean, so any value, not only 0 or 1, passes through the
     * setter unchanged.
     */
    private int voicePrompt;

    private int pushNewUser;

    private int pushSameTravelTarget;

    /**
     * for user photo visibility
     */
    private int displayDetail;

    private int usePhoneOnly;

    private int openCommentAccess;

    private int distanceHidden;
    /**
     * Getters return the stored fields directly; none of them computes or converts a value.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVoicePrompt() {
        return voicePrompt;
    }

    public void setVoicePrompt(int voicePrompt) {
        this.voicePrompt = voicePrompt;
    }

    public int getPushNewUser() {
        return pushNewUser;
    }

    public void setPushNewUser(int pushNewUser) {
        this.pushNewUser = pushNewUser;
    }

    public int getPushSameTravelTarget() {
        return pushSameTravelTarget;
    }

    public void setPushSameTravelTarget(int pushSameTravelTarget) {
        this.pushSameTravelTarget = pushSameTravelTarget;
    }

    public int getDisplayDetail() {
        return displayDetail;
    }

    public void setDisplayDetail(int displayDetail) {
        this.displayDetail = displayDetail;
    }

    public int getUsePhoneOnly() {
        return usePhoneOnly;
    }

    public void setUsePhoneOnly(int usePhoneOnly) {
        this.usePhoneOnly = usePhoneOnly;
    }

    public int getOpenCommentAccess() {
        return openCommentAccess;
    }

    public void setOpenCommentAccess(int openCommentAccess) {
        this.openCommentAccess = openCommentAccess;
    }

    public int getDistanceHidden() {
        return distanceHidden;
    }

    /**
     * Stores the argument as given; this class makes no range check.
     */
    public void setDistanceHidden(int distanceHidden) {
        this.distanceHidden = distanceHidden;
    }

}
