/*
 * Lists diamond top-up options in a RecyclerView, one row per DiamondCountModel. update swaps in a
 * new list and redraws all rows, and onBindViewHolder delegates to the holder's updateItem. One
 * click listener, shared by all rows, is attached to each row's layout when its holder is created.
 * The row layout carries its model as a tag, so that listener can tell which option was tapped.
 */
package com.gardabex.hobby.discovery.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.discovery.bean.DiamondCountModel;

import java.util.List;

/**
 * 钻石充值
 */
public class GiftCountRecyclerAdapter extends RecyclerView.Adapter<GiftCountRecyclerAdapter.GiftCountRecyclerVH>{
    private View.OnClickListener listener;
    private List<DiamondCountModel> list;

    @Override
    public GiftCountRecyclerVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, the row gets no layout params from its XML, so they are set
        // here: full width, with height wrapping the content.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_count_item, null, true);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GiftCountRecyclerVH(view);
    }

    @Override
    public void onBindViewHolder(GiftCountRecyclerVH holder, int position) {
        holder.updateItem(position);
    }

    @Override
    public int getItemCount() {
        // A list never passed to update counts as empty.
        return list == null ? 0 : list.size();
    }

    public void update(List<DiamondCountModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Takes effect only for holders created after this call, because the listener is attached in
     * the holder constructor.
     */
    public void setOnitemClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 充值界面recycler的holder
     */
    public class GiftCountRecyclerVH extends RecyclerView.ViewHolder {
        private RelativeLayout compere_layout;
        private TextView iv_gift_count;
        private TextView iv_gift_count_description;

        public GiftCountRecyclerVH(View itemView) {
            super(itemView);
            compere_layout = (RelativeLayout) itemView.findViewById(R.id.compere_layout);
            iv_gift_count = (TextView) itemView.findViewById(R.id.iv_gift_count);
            iv_gift_count_description = (TextView) itemView.findViewById(R.id.iv_gift_count_description);
            if (listener != null) {
                compere_layout.setOnClickListener(listener);
            }
        }

        public void updateItem(int position) {
            DiamondCountModel item = list.get(position);
            if (item != null) {
                compere_layout.setTag(item);
                // 设置数据
                if (TextUtils.isEmpty(item.getCout())) {
                    iv_gift_count.setVisibility(View.GONE);
                } else {
                    iv_gift_count.setVisibility(View.VISIBLE);
                    iv_gift_count.setText(item.getCout());
                }
                iv_gift_count_description.setText(item.getDescription());
            }
        }
    }
}
