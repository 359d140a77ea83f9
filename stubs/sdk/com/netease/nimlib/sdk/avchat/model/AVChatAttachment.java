// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.avchat.model.AVChatAttachment): the record of a call
// in the message list. There is no call engine here, so the in-process IM makes none of these.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class AVChatAttachment implements MsgAttachment {
    private AVChatType type;

    public AVChatType getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":\"" + type + "\"}";
    }
}
