/*
 * Binds a TopicEntity into a publish-menu row showing its title and an image picked from the
 * entity.
 */
package com.gardabex.hobby.event.adapter.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.event.bean.TopicEntity;

public class PublishEventViewHolder extends BaseViewHolder<TopicEntity> {

    private ImageView mPublishIv;
    private TextView mTitleTv;
    private Context mContext;


    public PublishEventViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_publish);
        mContext = parent.getContext();
        mPublishIv = $(R.id.publish_logo);
        mTitleTv = $(R.id.publish_title);
    }

    @Override
    public void setData(TopicEntity person) {
        Log.i("ViewHolder", "position" + getDataPosition());
        mTitleTv.setText(person.getTitle());
        // The entity's id is used directly as a drawable resource id, so every TopicEntity shown
        // here must carry a drawable resource id for its image to appear.
        mPublishIv.setImageResource(person.getId());

        mPublishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
