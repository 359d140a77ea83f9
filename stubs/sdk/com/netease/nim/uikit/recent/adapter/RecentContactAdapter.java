// Stands in for the NetEase IM UI kit's RecentContactAdapter: a list of conversations whose rows reach their
// host through its callback.
package com.netease.nim.uikit.recent.adapter;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public abstract class RecentContactAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {
    private final RecentContactsCallback callback;

    protected RecentContactAdapter(List<RecentContact> data, RecentContactsCallback callback) {
        super(data);
        this.callback = callback;
    }

    public RecentContactsCallback getCallback() {
        return callback;
    }
}
