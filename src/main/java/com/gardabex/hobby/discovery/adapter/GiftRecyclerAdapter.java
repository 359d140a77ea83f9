/*
 * Shows gifts from ResponseSysGiftBean items, each with its icon, name, price and the value it
 * adds, and highlights the selected ones. update replaces the data and redraws every row, and
 * onBindViewHolder delegates to the holder's updateView. updateItemStatus flips one item's
 * isSelected flag and redraws only that row. The click listener is attached to each row's root
 * view when the holder is created, and it can read the row position from that view's tag.
 */
package com.gardabex.hobby.discovery.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;

import java.util.List;

/**
 *   礼物列表
 */

public class GiftRecyclerAdapter extends RecyclerView.Adapter<GiftRecyclerAdapter.GiftViewHolder> {

    private View.OnClickListener listener;
    private List<ResponseSysGiftBean> dataList;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_gift_new, null);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        holder.updateView(position);

    }

    @Override
    public int getItemCount() {
        // With no list yet, the item count is zero.
        return dataList == null ? 0 : dataList.size();
    }

    public void update(List<ResponseSysGiftBean> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    /**
     * Only holders created after this call get the listener, so set it before the first layout.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }


    /**
     * 获取礼物专用的ViewHolder
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private final View ll_root_view;
        private final ImageView icon;
        private final TextView title;
        private final TextView power;
        private final TextView cash;


        public GiftViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            this.ll_root_view = itemView.findViewById(R.id.ll_root_view);
            this.icon = (ImageView) itemView.findViewById(R.id.iv_gift);
            this.title = (TextView) itemView.findViewById(R.id.tv_gift_name);
            this.power = (TextView) itemView.findViewById(R.id.tv_beautiful_power);
            this.cash = (TextView) itemView.findViewById(R.id.tv_cash);
            if (listener != null) {
                ll_root_view.setOnClickListener(listener);
            }


        }

        public void updateView(int position) {
            ResponseSysGiftBean model = dataList.get(position);
            if (model != null) {
                // The tag is the Integer position, which a click listener can pass to
                // updateItemStatus.
                ll_root_view.setTag(position);
                Glide.with(context).load(model.icon).into(icon);
                title.setText(model.name);
                // Type 1 shows diamPrice for both the cost and the gain, e.g. diamPrice 10 gives
                // "钻石10" and "魅力值+10". Type 2 does the same with coinPrice. Other types leave both
                // texts as they were.
                if (model.type == 1) {
                    cash.setText("钻石" + model.diamPrice);
                    power.setText("魅力值+" + model.diamPrice);
                } else if (model.type == 2) {
                    cash.setText("星币" + model.coinPrice);
                    power.setText("星光值+" + model.coinPrice);
                }
                if (model.isSelected) {
                    ll_root_view.setBackgroundResource(R.drawable.gift_item_bg);
                } else {
                    // Resource 0 removes the background, so a recycled row does not keep the
                    // highlight.
                    ll_root_view.setBackgroundResource(0);
                }
            }

        }
    }

    public void updateItemStatus(int position, boolean isChecked) {
        ResponseSysGiftBean model = dataList.get(position);
        // Mutates the shared model, so the change lasts until update replaces the list.
        model.isSelected = isChecked;
        notifyItemChanged(position);
    }

}
