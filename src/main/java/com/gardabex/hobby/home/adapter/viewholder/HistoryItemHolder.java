/*
 * Binds one history string into a row that has a delete area and a tappable body. Both taps go to
 * HistoryItemHolderCallBack with the string and the position at tap time. The callback may be
 * null, and then taps do nothing.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.utils.ValidatesUtil;

public class HistoryItemHolder extends BaseViewHolder<String>{
    private final TextView name;
    private final RelativeLayout rl_del;
    private Context context;
    private final RelativeLayout rl_item;
    private HistoryItemHolderCallBack clickCallBack;

    public HistoryItemHolder(ViewGroup parent, HistoryItemHolderCallBack clickCallBack) {
        super(parent, R.layout.history_item);
        context = parent.getContext();
        this.clickCallBack = clickCallBack;
        name = $(R.id.name);
        rl_del = $(R.id.rl_del);
        rl_item = $(R.id.rl_item);
    }

    @Override
    public void setData(final String data) {
        super.setData(data);
        // A null string returns early, so the row keeps its text and listeners from the previous
        // bind.
        if (ValidatesUtil.isNull(data)){
            return;
        }
        name.setText(data);

        rl_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check allows the holder to be built without a callback.
                // getAdapterPosition is read at tap time, so the owner receives the current index
                // to remove.
                if (clickCallBack != null)
                    clickCallBack.onDelHistoryClik(data, getAdapterPosition());
            }
        });

        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same null guard and tap-time position as the delete area, but
                // calls the open handler.
                if (clickCallBack != null)
                    clickCallBack.onHistoryClick(data, getAdapterPosition());
            }
        });

    }

    /**
     * Implemented by the list's owner. Delete and open are separate methods so the owner can
     * remove the entry at the given position or act on its text.
     */
    public interface HistoryItemHolderCallBack{
        /**
         * 删除历史记录
         * @param data
         * @param pos
         */
        void onDelHistoryClik(String data, int pos);

        /**
         * 点击历史记录
         * @param data
         * @param pos
         */
        void onHistoryClick(String data, int pos);
    }
}
