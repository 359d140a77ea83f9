/*
 * Looks up the icon, time and temperature views of one hourly forecast row once, from the inflated
 * item view, so WeatherListTodayAdapter can set them on each bind.
 */
package com.gardabex.hobby.home.adapter.weather;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;

public class WeatherListTodayViewHolder extends RecyclerView.ViewHolder {

    //时间
    public TextView time;
    //温度
    public TextView temp;
    //天气图标
    public ImageView icon;

    public WeatherListTodayViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id that is not in the layout, and that null surfaces at
        // the adapter's first setText or Glide into.
        icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        time = (TextView) itemView.findViewById(R.id.tv_time);
        temp = (TextView) itemView.findViewById(R.id.tv_temp);
    }
}
