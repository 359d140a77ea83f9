// Stands in for the NetEase IM UI kit's MsgViewHolderBase: one message row of the kit's chat. The row
// (nim_message_item) holds a bubble, contentContainer, into which the subclass's layout goes; received
// messages sit on the left, sent ones on the right; gift rows bring their own background.
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.InProcessIm;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {

    protected Context context;
    protected IMMessage message;
    protected View view;
    protected FrameLayout contentContainer;
    /** A gift row: no bubble behind it. */
    protected boolean isGift;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        if (view == null) {
            view = holder.itemView;
            context = view.getContext();
            contentContainer = view.findViewById(R.id.nim_message_item_content);
            View.inflate(context, getContentResId(), contentContainer);
            inflateContentView();
        }
        message = data;
        boolean received = isReceivedMessage();
        ((LinearLayout) view).setGravity(received ? Gravity.START : Gravity.END);
        contentContainer.setBackgroundResource(isGift ? 0 : received ? R.drawable.nim_bubble_left : R.drawable.nim_bubble_right);
        bindContentView();
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /**
     * The direction comes from comparing the sender with the signed-in account, not from the
     * message's direction as in the kit. When signed out, every row counts as received.
     */
    protected boolean isReceivedMessage() {
        return !message.getFromAccount().equals(InProcessIm.get().getAccount());
    }
}
