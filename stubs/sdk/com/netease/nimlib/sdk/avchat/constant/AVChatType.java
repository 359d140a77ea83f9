// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.avchat.constant.AVChatType): audio or video call.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO,
    VIDEO
}
