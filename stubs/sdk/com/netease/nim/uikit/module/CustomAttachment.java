// Stands in for the NetEase IM demo's CustomAttachment: a custom message payload written as
// {"type": <CustomAttachmentType>, "data": {...}}, which the app's view holders read back under "data".
package com.netease.nim.uikit.module;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put("type", type);
        JSONObject data = packData();
        if (data != null) {
            object.put("data", data);
        }
        return object.toJSONString();
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
