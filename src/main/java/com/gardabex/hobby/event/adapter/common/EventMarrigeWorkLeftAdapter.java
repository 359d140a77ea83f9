/*
 * Adapts a list of industry names to a ListView, one text row per entry, and inflates
 * item_marrige_work_left only when no recycled row is given. The list is kept as the caller's own
 * reference, so after changing it the caller must call notifyDataSetChanged itself.
 */
package com.gardabex.hobby.event.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardabex.hobby.R;

import java.util.List;

/**
 * 职业的行业大类（左栏），一行一个；点哪一行由页面换右栏的职业。
 */
public class EventMarrigeWorkLeftAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public EventMarrigeWorkLeftAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows, so getView and getItem are not reached for it.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_marrige_work_left, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_marrige_work_left)).setText(mList.get(position));
        return convertView;
    }
}
