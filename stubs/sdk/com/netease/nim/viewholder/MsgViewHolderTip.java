// Stands in for the NetEase IM demo's MsgViewHolderTip: a notice row (通知小红条) showing the tip's text.
package com.netease.nim.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;

public class MsgViewHolderTip extends MsgViewHolderText {

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
}
