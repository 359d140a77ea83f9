/*
 * One comment under a verification video: who wrote it, their profile fields, the text, and
 * whether it is a whisper. VideoGiftBean holds the counters and gifts for that video, plus whether
 * the viewer follows the owner.
 */
package com.gardabex.hobby.home.bean;

import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;
import java.io.Serializable;
import java.util.List;

/**
 * 视频认证下的评论
 */
public class VideoCommenBean implements Serializable {
    /**
     * Public and without a getter, so callers read it as a field.
     */
    public String userId;
    private String nickName;
    private String userIcon;
    private int gender;
    private long birthday;
    private String content;
    /**
     * A String despite holding a timestamp, so callers must parse it before any date math.
     */
    private String createTime; // 毫秒时间戳
    private int privated; // 1 悄悄话

    public String getNickName() {
        return nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getGender() {
        return gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPrivated() {
        return privated;
    }

    /**
     * Counters for the video header, for example the giftCount and commentCount shown beside the
     * player.
     */
    public static class VideoGiftBean implements Serializable {
        private int giftCount;
        private int commentCount;
        private int followFlag; // 0 未关注
        /**
         * Reuses the gift item type of the personal detail page.
         */
        private List<ResponsePersonalDetailBean.GiftsBean> gifts; // 收到的礼物

        public int getGiftCount() {
            return giftCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getFollowFlag() {
            return followFlag;
        }

        public List<ResponsePersonalDetailBean.GiftsBean> getGifts() {
            return gifts;
        }
    }
}
