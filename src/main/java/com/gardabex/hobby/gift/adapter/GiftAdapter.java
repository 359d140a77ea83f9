/*
 * Supplies one row per ResponseSysGiftBean to an AdapterView, with the whole list replaced through
 * update, which also asks the view to redraw. Each row view is inflated once and its four child
 * views are cached in a holder kept as the view's tag, so recycled rows skip the lookups. Name,
 * price text and icon are refilled for the position on every getView call.
 */
package com.gardabex.hobby.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;

import java.util.List;

public class GiftAdapter extends BaseAdapter {

    private List<ResponseSysGiftBean> dataList;


    @Override
    public int getCount() {
        // A list never set through update counts as empty, so no rows are requested.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyViewHolder myViewHolder;
        if (convertView == null) {
            myViewHolder = new MyViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_gift, null);

            myViewHolder.title = (TextView) convertView.findViewById(R.id.tv_gift_name);
            myViewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_gift);
            myViewHolder.power = (TextView) convertView.findViewById(R.id.tv_beautiful_power);
            myViewHolder.cash = (TextView) convertView.findViewById(R.id.tv_cash);

            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        setViewsData(position, myViewHolder, parent.getContext());
        return convertView;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list appear on the
     * next redraw.
     */
    public void update(List<ResponseSysGiftBean> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    private void setViewsData(int position, MyViewHolder myViewHolder, Context context) {
        ResponseSysGiftBean model = (ResponseSysGiftBean) getItem(position);
        if (model != null) {
            myViewHolder.title.setText(model.name);
            // Type 1 prices the gift in diamonds and type 2 in star coins, and both label lines
            // use that same price; for example a type 1 gift with diamPrice 5 shows 钻石5 and 魅力值+5.
            if (model.type == 1) {
                myViewHolder.cash.setText("钻石" + model.diamPrice);
                myViewHolder.power.setText("魅力值+" + model.diamPrice);
            } else if (model.type == 2) {
                myViewHolder.cash.setText("星币" + model.coinPrice);
                myViewHolder.power.setText("星光值+" + model.coinPrice);
            }
            Glide.with(context).load(model.icon).into(myViewHolder.icon);

        }
    }

    private class MyViewHolder {
        TextView title;
        ImageView icon;
        TextView power;
        TextView cash;
    }

}
