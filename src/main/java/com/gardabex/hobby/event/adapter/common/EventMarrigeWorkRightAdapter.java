/*
 * Shows a list of strings as clickable rows, with at most one string marked as selected. A click
 * passes the row's string to the DataCallBack, stores it in tag and redraws every row. Each bind
 * then selects the text view whose string equals tag, which clears the earlier highlight.
 * updateData swaps the list but keeps tag, so a string still in the new list stays selected.
 */
package com.gardabex.hobby.event.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardabex.hobby.R;

import java.util.List;

public class EventMarrigeWorkRightAdapter extends BaseAdapter {
    private Context           mContext;
    private List<String>      mList;
    private DataCallBack      mDataCallBack;
    /**
     * Holds the last clicked string, and only strings equal to it are drawn as selected.
     */
    private String            tag = "";

    public EventMarrigeWorkRightAdapter(Context mContext, List<String> mList, DataCallBack dataCallBack) {
        this.mContext = mContext;
        this.mList = mList;
        this.mDataCallBack = dataCallBack;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_marrige_work_right, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches are needed because a recycled row keeps the selected state of the item it
        // showed before. Duplicate strings in the list are all selected together, since equals is
        // used.
        if (tag.equals(mList.get(position))) {
            holder.tvItemHobbyName.setSelected(true);
        } else {
            holder.tvItemHobbyName.setSelected(false);
        }
        holder.tvItemHobbyName.setText(mList.get(position));

        // A new listener is set on each bind, holding this row's position. When clicked, it reads
        // the string at that position from whatever list is current at that time.
        holder.tvItemHobbyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataCallBack.dataCallBack(mList.get(position));
                tag = mList.get(position);
                // Redraws all visible rows so the row clicked earlier loses its highlight and the
                // new one gains it.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public void updateData(List<String> mList) {
        // The new list is always stored, even if the adapter was built with null.
        this.mList = mList;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_hobby_name)
        TextView     tvItemHobbyName;
        @BindView(R.id.rl_gone)
        RelativeLayout rlGone;

        /**
         * ButterKnife fills both annotated fields through the matching generated binding class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface DataCallBack {
        void dataCallBack(String str);
    }
}
