/*
 * Lists nearby points of interest as rows that show each item's title and snippet, and hands the
 * PoiItem of a tapped row to the PlaceSelectCallBack given at construction. Each row is inflated
 * once and then reused through a holder kept in the view's tag. The adapter reads the list
 * reference passed to the constructor directly.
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

public class ChatMapAroundAdapter extends BaseAdapter {

    private Context context;
    private List<PoiItem> mList;
    private PlaceSelectCallBack placeSelectCallBack;

    public interface PlaceSelectCallBack {
        void selectPlace(PoiItem poiItem);
    }

    public ChatMapAroundAdapter(Context context, List<PoiItem> mList, PlaceSelectCallBack placeSelectCallBack) {
        this.context = context;
        this.mList = mList;
        this.placeSelectCallBack = placeSelectCallBack;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for any position.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The holder is SearchAroundAdapter's nested type, so the inflated layout must contain the
        // views that holder exposes as tvMainAddress and tvBelowAddress.
        SearchAroundAdapter.ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_search_around_poi, null);
            holder = new SearchAroundAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SearchAroundAdapter.ViewHolder) view.getTag();
        }

        // The listener is replaced on every call so that a recycled row reports the item at its
        // current position i, not the one it was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                placeSelectCallBack.selectPlace(mList.get(i));
            }
        });

        // The text is rewritten on every call, so a reused row never keeps the title or snippet of
        // its earlier position.
        if (!CollectionUtils.isEmpty(mList)) {
            holder.tvMainAddress.setText(mList.get(i).getTitle());
            holder.tvBelowAddress.setText(mList.get(i).getSnippet());
        }
        return view;
    }


    /**
     * ButterKnife.bind fills the two annotated fields through
     * ChatMapAroundAdapter$ViewHolder_ViewBinding.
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
