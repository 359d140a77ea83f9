/*
 * RecyclerView adapter that shows one text row per string in its list, written into each row's
 * tv_compere_name view.
 */
package com.gardabex.hobby.discovery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardabex.hobby.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物赠送对象（主播）列表
 */
public class GiftCompereRecyclerAdapter extends RecyclerView.Adapter<GiftCompereRecyclerAdapter.GiftCompereRecyclerVH> {
    private List<String> list = new ArrayList<>();

    @Override
    public GiftCompereRecyclerVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the layout's root params are not applied, so explicit params make
        // each row fill the width and wrap its height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_compere_item, null, true);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GiftCompereRecyclerVH(view);
    }

    @Override
    public void onBindViewHolder(GiftCompereRecyclerVH holder, int position) {
        // Each position shows the string at the same index of list.
        holder.tv_compere_name.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 主播列表的holder
     */
    public class GiftCompereRecyclerVH extends RecyclerView.ViewHolder {
        private TextView tv_compere_name;

        public GiftCompereRecyclerVH(View itemView) {
            super(itemView);
            // The view is looked up once per holder and reused on every bind.
            tv_compere_name = (TextView) itemView.findViewById(R.id.tv_compere_name);
        }
    }
}
