/*
 * Lists AMap PoiItem results, each row showing the item's title in the main address view and its
 * snippet in the view below. The list is set only by the constructor, and a null list gives zero
 * rows. getView binds rows with SearchAroundAdapter's ViewHolder type and stores that holder as
 * the row's tag. Recycled rows are cast back to that type.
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
import com.minevan.base.utils.CollectionUtils;
import com.gardabex.hobby.R;

import java.util.List;

public class SearchKeyAroundAdapter extends BaseAdapter {
    private Context          mcomtext;
    private List<PoiItem>    mList;

    public SearchKeyAroundAdapter(Context mcomtext, List<PoiItem> mList) {
        this.mcomtext = mcomtext;
        this.mList = mList;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder type here is SearchAroundAdapter.ViewHolder, so the tag of every row this
        // adapter builds holds that class.
        SearchAroundAdapter.ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(mcomtext, R.layout.item_search_around_poi, null);
            holder = new SearchAroundAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchAroundAdapter.ViewHolder) convertView.getTag();
        }

        // The text views are filled only when the list has items. In that case a recycled row's
        // views are overwritten with the current title and snippet.
        if (!CollectionUtils.isEmpty(mList)) {
            holder.tvMainAddress.setText(mList.get(position).getTitle());
            holder.tvBelowAddress.setText(mList.get(position).getSnippet());
        }

        return convertView;
    }

    /**
     * Holds the title and snippet text views, which ButterKnife fills through the generated
     * binding when constructed.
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
