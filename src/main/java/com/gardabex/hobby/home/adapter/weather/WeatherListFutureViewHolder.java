/*
 * Holds the six views of one future-weather row: weekday, date, icon, high/low temperature, wind
 * direction and wind level. Each is looked up once from the item layout when the holder is
 * created.
 */
package com.gardabex.hobby.home.adapter.weather;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;

/**
 * 未来天气列表的一行：星期、日期、天气图标、最高/最低温度、风向、风力
 */
public class WeatherListFutureViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so that binding code outside this class can set the text and images directly.
     */
    public TextView tv_time;
    public TextView tv_date;
    public ImageView iv_icon;
    public TextView tv_temp_higher_lower;
    public TextView tv_wind;
    public TextView tv_wind_level;

    public WeatherListFutureViewHolder(View itemView) {
        super(itemView);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        tv_temp_higher_lower = (TextView) itemView.findViewById(R.id.tv_temp_higher_lower);
        tv_wind = (TextView) itemView.findViewById(R.id.tv_wind);
        tv_wind_level = (TextView) itemView.findViewById(R.id.tv_wind_level);
    }
}
