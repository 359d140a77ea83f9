// Stands in for the NetEase IM demo's StickerAttachment (贴图): a sticker message; its data is kept as received.
package com.netease.nim.uikit.module;

import com.alibaba.fastjson.JSONObject;

public class StickerAttachment extends CustomAttachment {

    private JSONObject data;

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data;
    }
}
