/*
 * Binds a list of AMap PoiItem results to rows, taking the title for the top line and the snippet
 * for the line below. Each newly inflated row gets a ViewHolder stored in its tag, so recycled
 * rows reuse the bound views instead of looking them up again.
 */
package com.gardabex.hobby.event.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.gardabex.hobby.R;

import java.util.List;

/**
 * 搜索到的周边地点：一行一个，上面是名称，下面是详细地址。
 * 它的 ViewHolder 也给 SearchKeyAroundAdapter 和 ChatMapAroundAdapter 用。
 */
public class SearchAroundAdapter extends BaseAdapter {
    private Context mContext;
    private List<PoiItem> mList;

    public SearchAroundAdapter(Context context, List<PoiItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields no rows.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_search_around_poi, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder it was given when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        // Both lines are reset on every bind, so a recycled row never shows stale text.
        holder.tvMainAddress.setText(mList.get(position).getTitle());
        holder.tvBelowAddress.setText(mList.get(position).getSnippet());
        return convertView;
    }

    /**
     * ButterKnife fills the two fields from the given row view when the holder is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.tv_main_address)
        TextView tvMainAddress;
        @BindView(R.id.tv_below_address)
        TextView tvBelowAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
