/*
 * Shows a list of topics, each row holding the topic's title and an icon chosen by its id. The
 * list stays empty until update supplies one and triggers a redraw. Each row is inflated once and
 * then reused through a holder stored in the view's tag.
 */
package com.gardabex.hobby.event.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.event.bean.TopicEntity;

import java.util.List;

public class EventManyTagsAdapter extends BaseAdapter {

    private List<TopicEntity> dataList;

    @Override
    public int getCount() {
        // Before the first update the list is null and no rows are requested.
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
            convertView = View.inflate(parent.getContext(), R.layout.item_publish_many,
                    null);
            myViewHolder.title = (TextView) convertView
                    .findViewById(R.id.publish_title);
            myViewHolder.icon = (ImageView) convertView.findViewById(R.id.publish_logo);

            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        // Both views are rewritten on every call, so a recycled row never shows an earlier topic.
        setViewsData(position, myViewHolder, parent.getContext());
        return convertView;
    }

    private class MyViewHolder {
        TextView title;
        ImageView icon;
    }

    private void setViewsData(final int position, MyViewHolder viewHolder, Context context) {
        TopicEntity model = (TopicEntity) getItem(position);

        if (model != null) {
            viewHolder.title.setText(model.getTitle());
            // The entity's id is passed straight in as a drawable resource ID, so every id must
            // name a drawable in the app's resources.
            viewHolder.icon.setImageResource(model.getId());
        }

    }

    /**
     * Keeps the caller's list reference itself and redraws; passing null shows no rows.
     */
    public void update(List<TopicEntity> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

}
