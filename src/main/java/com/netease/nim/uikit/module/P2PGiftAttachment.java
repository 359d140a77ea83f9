/*
 * A private-chat gift attachment of type P2P_GIFT whose JSON body is the data object. The
 * four-argument constructor copies the gift URL, worth, sender icon and name into fields and into
 * data under same-named keys; the no-argument form leaves data null until parseData stores a
 * received object. fromJson and toJson defer to CustomAttachment.
 */
package com.netease.nim.uikit.module;

import com.alibaba.fastjson.JSONObject;

public class P2PGiftAttachment extends CustomAttachment {
    
    private JSONObject data;
    
    private String chatSendGiftUrl;
    private String chatSendGiftWorth;
    private String chatSendGiftUserIcon;
    private String chatSendGiftUserName;
    
    
    public P2PGiftAttachment() {
        
        super(CustomAttachmentType.P2P_GIFT);
        
    }
    
    
    public P2PGiftAttachment(String chatSendGiftUrl,String chatSendGiftWorth,String chatSendGiftUserIcon,String chatSendGiftUserName){

        super(CustomAttachmentType.P2P_GIFT);

        this.chatSendGiftUrl = chatSendGiftUrl;
        this.chatSendGiftWorth = chatSendGiftWorth;
        this.chatSendGiftUserIcon = chatSendGiftUserIcon;
        this.chatSendGiftUserName = chatSendGiftUserName;
        data = new JSONObject();
        data.put("chatSendGiftUrl", chatSendGiftUrl);
        data.put("chatSendGiftWorth", chatSendGiftWorth);
        data.put("chatSendGiftUserIcon", chatSendGiftUserIcon);
        data.put("chatSendGiftUserName", chatSendGiftUserName);
    }
    
    @Override
    public void fromJson(JSONObject data) {

        super.fromJson(data);
    }
    
    @Override
    public String toJson(boolean send) {

        return super.toJson(send);
    }
    
    /**
     * Stores the received JSON unchanged; packData returns it as it is.
     */
    @Override
    protected void parseData(JSONObject data) {
        
        // The four string fields keep their constructor values (null for the no-argument form);
        // only data changes.
        this.data = data;
    }
    
    @Override
    protected JSONObject packData() {
        return data;
    }
}
