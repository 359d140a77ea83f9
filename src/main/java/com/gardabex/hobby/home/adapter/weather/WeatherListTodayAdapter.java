/*
 * Shows hourly forecast rows in a RecyclerView, starting from the current hour. The constructor
 * reads the device's hour of day into nowHour and removes in place the leading entries whose hour
 * is earlier. Binding gives the row whose hour equals nowHour a fixed label and gives the others
 * their hour plus a suffix. Each row also gets a Glide icon and a temperature.
 */
package com.gardabex.hobby.home.adapter.weather;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.weather.HourlyBean;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class WeatherListTodayAdapter extends RecyclerView.Adapter<WeatherListTodayViewHolder>
{

    private Activity mContext;
    private List<HourlyBean> beans;
    private int nowHour;

    public WeatherListTodayAdapter(List<HourlyBean> beans, Activity mContext) {
        // 初始化当前需要显示逐时预报的开始时间
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        // Ranges 0 to 23 and is fixed at construction; onBindViewHolder reuses it, so the labelled
        // row does not move when the clock passes the hour.
        nowHour = mCalendar.get(Calendar.HOUR_OF_DAY);

        // Stops at the first hour not earlier than nowHour; later entries are kept even if they are
        // earlier hours, such as the next day's small hours.
        for(Iterator<HourlyBean> iterator = beans.iterator(); iterator.hasNext();)
        {
            HourlyBean hourlyBean = iterator.next();
            // Example: with nowHour 14 and hours 12, 13, 14 … 23, 0, 1, the loop removes 12 and 13
            // and stops at 14. getHour must hold a decimal integer, or Integer.valueOf throws
            // NumberFormatException.
            if(nowHour <= Integer.valueOf(hourlyBean.getHour()))
                break;
             if(nowHour > Integer.valueOf(hourlyBean.getHour()))
                 iterator.remove();
        }

        this.beans = beans;
        this.mContext = mContext;
    }

    @Override
    public WeatherListTodayViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = mContext.getLayoutInflater().inflate(R.layout.adapter_weather_today, parent, false);
        WeatherListTodayViewHolder viewHolder = new WeatherListTodayViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WeatherListTodayViewHolder holder, int position)
    {
        HourlyBean bean = beans.get(position);

        // If the first kept entry's hour is later than nowHour, for example when 14 is absent, no
        // row gets the fixed label.
        if(nowHour == Integer.valueOf(bean.getHour()))
            holder.time.setText("现在");
         else
            holder.time.setText(bean.getHour() + "时");

        // 天气icon
        Glide.with(mContext).load(bean.getIconhb()).into(holder.icon);
        // 温度
        holder.temp.setText(bean.getTemp() + "°");

    }

    @Override
    public int getItemCount()
    {
        // Counts the entries left after the constructor trimmed the front of the list.
        return beans.size();
    }
}
