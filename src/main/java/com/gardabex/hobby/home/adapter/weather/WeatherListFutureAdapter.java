/*
 * Shows one daily forecast row per ForecastBean after the first in a RecyclerView. The constructor
 * drops the list's first entry in place. Each bind then reads one bean to set the day label, the
 * MM/dd date, the icon loaded through Glide, the day and night temperatures, and the daytime wind.
 */
package com.gardabex.hobby.home.adapter.weather;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.weather.ForecastBean;
import com.gardabex.hobby.utils.DateUtils;

import java.util.List;

public class WeatherListFutureAdapter extends RecyclerView.Adapter<WeatherListFutureViewHolder>
{

    private Activity mContext;
    private List<ForecastBean> beans;

    public WeatherListFutureAdapter(List<ForecastBean> beans, Activity mContext) {
        // 第一条为当天，不在未来列表中显示
        beans.remove(0);
        this.beans = beans;
        this.mContext = mContext;
    }

    @Override
    public WeatherListFutureViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = mContext.getLayoutInflater().inflate(R.layout.adapter_weather_future, parent, false);
        WeatherListFutureViewHolder viewHolder = new WeatherListFutureViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WeatherListFutureViewHolder holder, int position)
    {
        ForecastBean bean = beans.get(position);


        // The weekday and the MM/dd date both come from this sunrise instant, not from
        // predictDate.
        Long time = DateUtils.parseDate(bean.getSunrise()).getTime();
        
        // Uses equals between the current date from DateUtils and predictDate, so both must share
        // the same type and format for the fixed label to show.
        if(DateUtils.getNowDate().equals(bean.getPredictDate()))
            holder.tv_time.setText("今天");
        else
            holder.tv_time.setText(DateUtils.getWeekOfDay(time));

        holder.tv_date.setText(DateUtils.formatDate(time, "MM/dd"));

        //天气图标 img
        Glide.with(mContext).load(bean.getIconhb()).into(holder.iv_icon);

        //温度 tv_temp_higher_lower
        holder.tv_temp_higher_lower.setText(  bean.getTempDay() + "°/" + bean.getTempNight() + "°");
        // Only the daytime wind direction and level are shown; night values are not read.
        holder.tv_wind.setText(bean.getWindDirDay());
        holder.tv_wind_level.setText(bean.getWindLevelDay()+"级");

    }

    @Override
    public int getItemCount()
    {
        // Counts the entries left after the constructor's removal.
        return beans.size();
    }
}
