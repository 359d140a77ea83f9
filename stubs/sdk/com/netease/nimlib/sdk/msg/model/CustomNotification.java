// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model.CustomNotification): a command sent
// outside the message list (e.g. "typing"). The tree reads these but never sends one, so the in-process IM
// never makes one.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class CustomNotification implements Serializable {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String content;

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getContent() {
        return content;
    }
}
