// Stands in for the NetEase IM demo's MsgViewHolderSticker: the row of a sticker message. There is no sticker
// set here, so the row names it.
package com.netease.nim.viewholder;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;

public class MsgViewHolderSticker extends MsgViewHolderText {

    public MsgViewHolderSticker(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        return context.getString(R.string.nim_sticker);
    }
}
