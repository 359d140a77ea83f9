// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model.RecentContact): one conversation in the
// signed-in account's list, with its last message and unread count.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    int getUnreadCount();

    /** Last message's attachment, null for text. */
    MsgAttachment getAttachment();

    /** Last message's text. */
    String getContent();

    /** Last message's time in ms. */
    long getTime();

    /** Name of the last message's sender; the in-process IM keeps no profiles, so this is the account. */
    String getFromNick();
}
