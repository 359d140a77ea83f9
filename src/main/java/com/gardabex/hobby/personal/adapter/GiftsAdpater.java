/*
 * Adapts a list of received gifts for an AdapterView. Each row shows the gift's icon, loaded by
 * Glide, and its count after an x. A null list counts as empty.
 */
package com.gardabex.hobby.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

import java.util.List;

/**
 * 收到的礼物：礼物图标和数量
 */
public class GiftsAdpater extends BaseAdapter {

    private Context mContext;
    private List<ResponsePersonalDetailBean.GiftsBean> gifts;

    public GiftsAdpater(Context context, List<ResponsePersonalDetailBean.GiftsBean> gifts) {
        this.mContext = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so no row of it is ever requested. getItem and getView
        // index the list directly.
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is given. A recycled row is rebound below with
            // the new gift.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_gift, parent, false);
        }
        ResponsePersonalDetailBean.GiftsBean gift = gifts.get(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_gift_icon);
        TextView count = (TextView) convertView.findViewById(R.id.tv_gift_count);
        // Loads into the reused ImageView. Glide replaces any pending load that the row's previous
        // gift started on the same view.
        Glide.with(mContext).load(gift.icon).into(icon);
        // For example, a count of 3 shows x3.
        count.setText("x" + gift.count);
        return convertView;
    }
}
