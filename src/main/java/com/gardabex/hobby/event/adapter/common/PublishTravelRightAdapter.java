/*
 * Renders one row per area, each with a nested column of place TextViews that is built fresh on
 * every bind. Clicking a place posts an EventTravelPlaceBean carrying its name on the default
 * EventBus. A search string set by filterCity hides non-matching places during binding, and
 * updateData clears it when a new area list arrives.
 */
package com.gardabex.hobby.event.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.event.bean.EventTravelPlaceBean;
import com.gardabex.hobby.event.bean.ResponseTravelPlaceBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 目的地（右栏）：每行一个地区，下面列出它的地点；点一个地点就发出 EventTravelPlaceBean，
 * 由选目的地的页面接着走。filterCity 之后只列出名字里含有搜索字的地点。
 */
public class PublishTravelRightAdapter extends BaseAdapter {
    private Context mContext;
    private List<ResponseTravelPlaceBean.ChildrenEntityX> mList;
    /**
     * Search text; null or empty means every place is listed.
     */
    private String filter;

    public PublishTravelRightAdapter(Context context) {
        this.mContext = context;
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_travel_city_right, null);
        }
        ResponseTravelPlaceBean.ChildrenEntityX area = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_travel_right_name)).setText(area.name);
        LinearLayout places = (LinearLayout) convertView.findViewById(R.id.ll_travel_right_places);
        // Recycled rows still hold the previous area's places, so those are removed before the new
        // ones are added.
        places.removeAllViews();
        if (area.children != null) {
            for (final ResponseTravelPlaceBean.ChildrenEntityX.ChildrenEntity place : area.children) {
                // The match is a plain case-sensitive substring test: with filter "山", "黄山" stays
                // and "西湖" is skipped. A place with no name is always skipped while a filter is
                // set. The area row itself still shows even if none of its places match.
                if (!TextUtils.isEmpty(filter) && (place.name == null || !place.name.contains(filter))) {
                    continue;
                }
                TextView tv = (TextView) View.inflate(mContext, R.layout.item_travel_city_place, null);
                tv.setText(place.name);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTravelPlaceBean bean = new EventTravelPlaceBean();
                        // Only the place name travels in the event; the area it belongs to is not
                        // included.
                        bean.place = place.name;
                        EventBus.getDefault().post(bean);
                    }
                });
                places.addView(tv);
            }
        }
        return convertView;
    }

    /**
     * 换一组地区，同时清掉之前的搜索字
     */
    public void updateData(List<ResponseTravelPlaceBean.ChildrenEntityX> list) {
        this.mList = list;
        this.filter = null;
        notifyDataSetChanged();
    }

    public void filterCity(String content) {
        this.filter = content;
        notifyDataSetChanged();
    }
}
