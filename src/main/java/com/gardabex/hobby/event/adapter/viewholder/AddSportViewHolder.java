/*
 * Binds a TopicEntity into a list row inflated from item_add_sport, showing only its title in a
 * single text view.
 */
package com.gardabex.hobby.event.adapter.viewholder;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.event.bean.TopicEntity;

public class AddSportViewHolder extends BaseViewHolder<TopicEntity> {

    private TextView tv_add_sport_item;

    public AddSportViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_add_sport);
        tv_add_sport_item = $(R.id.tv_add_sport_item);

    }

    @Override
    public void setData(final TopicEntity person) {
        Log.i("ViewHolder", "position" + getDataPosition());

        // A null entity leaves the text view untouched, so a recycled row keeps the title of the
        // item it showed before.
        if (null != person) {
            tv_add_sport_item.setText(person.getTitle());
        }
    }

}
