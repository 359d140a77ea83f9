// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model.IMMessage): one message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
    /** The conversation partner's account, as the sender addressed it. */
    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    /** Send time in ms. */
    long getTime();

    String getContent();

    void setContent(String content);

    MsgAttachment getAttachment();

    void setRemoteExtension(Map<String, Object> remoteExtension);
}
