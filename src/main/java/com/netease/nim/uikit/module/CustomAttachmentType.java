package com.netease.nim.uikit.module;

/**
 * 自定义消息类型
 */
public interface CustomAttachmentType {
    /**
     * 礼物
     */
    int gift = 0x01;
    /**
     * 接麦
     */
    int connectedMic = 0x02;
    /**
     * 下麦
     */
    int disconnectMic = 0x03;
    
    /**
     * s私聊礼物
     */
    
    int P2P_GIFT = 0x0B;
    
    /**
     * 截图
     */
    int SnapChat = 0x02;
    /**
     * 贴纸
     */
    int Sticker = 0x03;
    /**
     * RTS信令(白板)
     */
    int RTS = 0x04;
    
    /**
     * 猜拳
     */
    
    int Guess = 0x05;
    
    /**
     * 点赞
     */
    
    int like = 0x06;
    
    /**
     * 直播间分享
     */
    int now = 0x0A;
    
}
