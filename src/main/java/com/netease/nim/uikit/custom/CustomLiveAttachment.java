/*
 * A message attachment that keeps an integer type and always serializes to the fixed string
 * "share", whatever the send flag.
 */
package com.netease.nim.uikit.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class CustomLiveAttachment implements MsgAttachment {
     
    protected int type;
    
    CustomLiveAttachment(int type) {
        
        this.type = type;
    }
    
    @Override
    public String toJson(boolean send) {


        return "share";
    }
}
