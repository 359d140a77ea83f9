/*
 * Row holder that reuses all binding from the abstract system-message holder. Its only addition is
 * a fixed content string that ignores the contact passed in.
 */
package com.netease.nim.uikit.common.ui.recyclerview.holder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * 系统消息
 */
public class SystemMsgViewHolder extends SystemMsgSecondViewHolder {

    public SystemMsgViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getContent(RecentContact recent) {
        // Returns the same constant for every contact.
        return "系统消息";
    }
}
