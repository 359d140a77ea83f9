// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.MessageBuilder): makes outgoing messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.InProcessIm;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new InProcessIm.Message(sessionId, sessionType, text, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return new InProcessIm.Message(sessionId, sessionType, null, attachment);
    }
}
