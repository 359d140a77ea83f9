/*
 * Lists gift entries for a glamour screen; each row shows the gift name, a count prefixed with "x"
 * and an icon loaded with Glide. Data arrives only through update, which replaces the list and
 * redraws. Until then getCount reports zero, so no rows are requested. Rows are reused through a
 * holder kept in the view tag, whose views are looked up once when the row is inflated.
 */
package com.gardabex.hobby.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;

import java.util.List;

/**
 * 魅力值适配器
 */
public class GlamourAdapter extends BaseAdapter {
    private List<ResponseGlamourBean.GiftsEntity> dataList;

    @Override
    public int getCount() {
        // A null list before the first update counts as empty.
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
        MyViewHolder myViewHolder = null;
        // Child views are found only for a newly inflated row; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            myViewHolder = new MyViewHolder();
            // Uses the parent's context for inflation, so the adapter holds no Context of its own.
            convertView = View.inflate(parent.getContext(), R.layout.item_gift_glamour, null);
            myViewHolder.title = (TextView) convertView.findViewById(R.id.tv_gift_name);
            myViewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_gift);
            myViewHolder.power = (TextView) convertView.findViewById(R.id.tv_beautiful_power);
            myViewHolder.cash = (TextView) convertView.findViewById(R.id.tv_cash);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        setViewsData(position, myViewHolder, parent.getContext());
        return convertView;
    }


    /**
     * 设置每个item上的数据
     *
     * @param position
     * @param holder
     */
    private void setViewsData(int position, MyViewHolder holder, Context context) {
        ResponseGlamourBean.GiftsEntity model = (ResponseGlamourBean.GiftsEntity) this.getItem(position);
        // A null entry leaves the row showing whatever its recycled views held before.
        if (model != null) {
            holder.title.setText(model.name);
            // For example, count 3 is shown as "x3".
            holder.power.setText("x" + model.count);
            // Glide.with(context) ties the image request to that context's lifecycle.
            Glide.with(context).load(model.icon).into(holder.icon);//动态显示礼物图标
        }

    }

    /**
     * 更新礼物数据
     *
     * @param list
     */
    public void update(List<ResponseGlamourBean.GiftsEntity> list) {
        // Holds the given list directly; passing null makes the list show no rows.
        this.dataList = list;
        notifyDataSetChanged();
    }


    private class MyViewHolder {
        TextView title;
        ImageView icon;
        TextView power;
        TextView cash;
    }
}
