/*
 * Lists TopicEntity items, each row showing the item's title and an icon that Glide loads from its
 * icon value. The adapter has no data and shows no rows until update is called. getView inflates a
 * row once and keeps its title and icon views in a holder stored as the view's tag. Recycled rows
 * reuse that holder, and setViewsData then fills it for the current position.
 */
package com.gardabex.hobby.event.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.event.bean.TopicEntity;

import java.util.List;

public class EventTagsAdapter extends BaseAdapter {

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
        MyViewHolder myViewHolder;
        if (convertView == null) {
            myViewHolder = new MyViewHolder();
            // The row is inflated from the parent's context, because this adapter keeps no context
            // of its own.
            convertView =  View.inflate(parent.getContext(), R.layout.item_publish, null);
            myViewHolder.title = (TextView) convertView.findViewById(R.id.publish_title);
            myViewHolder.icon = (ImageView) convertView.findViewById(R.id.publish_logo);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        setViewsData(position, myViewHolder, parent.getContext());

        return convertView;
    }

    private void setViewsData(int position, MyViewHolder viewHolder, Context context) {

        // A null item is skipped, so a recycled row keeps the title and icon of the item it showed
        // before.
        TopicEntity model = (TopicEntity) getItem(position);
        if (model != null) {
            viewHolder.title.setText(model.getTitle());

            // 设置Icon
            Glide.with(context).load(model.getIcon()).into(viewHolder.icon);
        }
    }

    /**
     * Replaces the whole list and redraws. Passing null makes the count zero.
     */
    public void update(List<TopicEntity> lists) {
        this.dataList = lists;
        notifyDataSetChanged();
    }

    private class MyViewHolder {
        TextView title;
        ImageView icon;
    }

}
