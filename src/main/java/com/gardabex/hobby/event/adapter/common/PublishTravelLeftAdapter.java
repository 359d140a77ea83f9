/*
 * Shows TravelCityParentBean entries as rows, each with the bean's name and selection markers
 * driven by its isSelect flag. No list is held until updateData is called, and getCount returns
 * zero until then. getView reuses each row's ButterKnife-bound holder, which is kept in the view's
 * tag. It sets all three markers on every bind, so a recycled row never keeps the marker state of
 * its earlier item.
 */
package com.gardabex.hobby.event.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardabex.hobby.R;
import com.gardabex.hobby.event.bean.TravelCityParentBean;

import java.util.List;

public class PublishTravelLeftAdapter extends BaseAdapter {
    private Context                      mcomtext;
    private List<TravelCityParentBean>   mList;

    public PublishTravelLeftAdapter(Context mcomtext) {
        this.mcomtext = mcomtext;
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
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(mcomtext, R.layout.item_travel_city_left, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // isSelect 1 shows the tick and the selected line and hides the unselected line. isSelect
        // 0 makes the tick invisible but still space-taking, hides the selected line and shows the
        // unselected line. Any other value shows neither line.
        holder.ivSelected.setVisibility(mList.get(position).isSelect == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.ivSelectedLine.setVisibility(mList.get(position).isSelect == 1 ? View.VISIBLE : View.GONE);
        holder.ivUnselectLine.setVisibility(mList.get(position).isSelect == 0 ? View.VISIBLE : View.GONE);
        holder.tvHobbyClassName.setText(mList.get(position).name);

        return convertView;
    }

    /**
     * The list is only stored, so flags changed later on its beans show up only after another
     * updateData or notifyDataSetChanged.
     */
    public void updateData(List<TravelCityParentBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.tv_hobby_class_name)
        TextView  tvHobbyClassName;
        @BindView(R.id.iv_selected_line)
        ImageView ivSelectedLine;
        @BindView(R.id.iv_unselect_line)
        ImageView ivUnselectLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
