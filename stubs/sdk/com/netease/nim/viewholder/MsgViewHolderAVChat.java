// Stands in for the NetEase IM demo's MsgViewHolderAVChat: the row of a call record, naming the kind of call.
package com.netease.nim.viewholder;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;

public class MsgViewHolderAVChat extends MsgViewHolderText {

    public MsgViewHolderAVChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        return context.getString(attachment.getType() == AVChatType.VIDEO ? R.string.nim_avchat_video : R.string.nim_avchat_audio);
    }
}
