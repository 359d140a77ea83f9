/*
 * Shows topic categories as grid cells that display each TopicEntity's title. Data comes in only
 * through update, which swaps the list and redraws.
 */
package com.gardabex.hobby.event.adapter.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.event.bean.TopicEntity;

import java.util.List;

/**
 * 话题分类的格子：每格一个分类名，选中的格子由点击处设为 selected。
 */
public class EventSportTagAdapter extends BaseAdapter {
    /**
     * Null until update is first called; until then getCount reports zero cells.
     */
    private List<TopicEntity> dataList;

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_sport_tag, null);
        }
        // Without a view holder, the title view is looked up again on every bind, including for
        // recycled cells.
        TextView title = (TextView) convertView.findViewById(R.id.tv_sport_tag);
        title.setText(dataList.get(position).getTitle());
        return convertView;
    }

    public void update(List<TopicEntity> list) {
        // Stores the caller's list itself, not a copy.
        this.dataList = list;
        notifyDataSetChanged();
    }
}
