/*
 * Callbacks to invite an upload or a join by type text, or to send a gift.
 */
package com.gardabex.hobby.personal.adapter;

public interface PersonalInterface {
    /**
     * 邀请上传
     */
    void onInviteUpload(String typeText);

    /**
     * 邀请加入他的活动
     */
    void onInviteToJoinMe(String typeText);

    /**
     * 发送礼物
     */
    void onSendGift();
}
