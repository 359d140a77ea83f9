/*
 * One FrameLayout inside the scroll view holds the row of columns with the chart on top of it.
 * Data set on the chart triggers syncColumns, which adds or removes columns at the end until their
 * count matches the data size. After each layout the chart is moved and sized to cover the first
 * column's chart space.
 */
package com.gardabex.hobby.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.gardabex.hobby.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可横向滚动的未来几天天气：每天一列（R.layout.item_future_days_weather：星期、日期、白天天气和图标、
 * 留给折线的空白、夜间图标和天气、风向、风力），FutureDaysChart 叠在各列的空白处画温度折线。
 * 列数随折线的数据而定。
 */
public class ScrollFutureDaysWeatherView extends HorizontalScrollView {
    private final LinearLayout mColumns;
    private final FutureDaysChart mChart;
    private final List<View> mViews = new ArrayList<>();

    public ScrollFutureDaysWeatherView(Context context) {
        this(context, null);
    }

    public ScrollFutureDaysWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(context);
        mColumns = new LinearLayout(context);
        mColumns.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mColumns, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        mChart = new FutureDaysChart(context);
        // The height stays 0 until a layout with columns sets it. The width matches the content,
        // which wraps the columns, so equal-width day columns line up with the chart's equal
        // columns.
        content.addView(mChart, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mChart.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                syncColumns();
            }
        });
    }

    public FutureDaysChart getSevenDaysChart() {
        return mChart;
    }

    /**
     * 每天一列，个数与折线的数据相同
     */
    public List<View> getAllViews() {
        // Columns are synced here as well, so the list matches the chart data even if that data
        // changed without the hook.
        syncColumns();
        return mViews;
    }

    private void syncColumns() {
        int count = mChart.getDatas().size();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        while (mViews.size() < count) {
            View column = inflater.inflate(R.layout.item_future_days_weather, mColumns, false);
            mColumns.addView(column);
            mViews.add(column);
        }
        while (mViews.size() > count) {
            // Columns are removed from the end, so the remaining ones keep their place and
            // content.
            mColumns.removeView(mViews.remove(mViews.size() - 1));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mViews.isEmpty()) {
            return;
        }
        // 折线放在第一列的空白处，各列空白同高
        View space = mViews.get(0).findViewById(R.id.future_chart_space);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChart.getLayoutParams();
        // space.getTop() is measured from the space's own parent. The parameters are reset only
        // when they differ, because setLayoutParams requests another layout and setting unchanged
        // values would repeat it endlessly.
        if (lp.topMargin != space.getTop() || lp.height != space.getHeight()) {
            lp.topMargin = space.getTop();
            lp.height = space.getHeight();
            mChart.setLayoutParams(lp);
        }
    }
}
