/*
 * Passes the current scroll position and the largest possible scroll to the attached hour view,
 * once when the view is attached and again on every scroll change.
 */
package com.gardabex.hobby.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 装 Today24HourView 的横向滚动条：滚动时把偏移告诉它，让它在可见区域标出当前所指的那一小时
 */
public class IndexHorizontalScrollView extends HorizontalScrollView {
    private Today24HourView today24HourView;

    public IndexHorizontalScrollView(Context context) {
        this(context, null);
    }

    public IndexHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    public void setToday24HourView(Today24HourView today24HourView) {
        this.today24HourView = today24HourView;
        notifyOffset();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        notifyOffset();
    }

    private void notifyOffset() {
        if (today24HourView == null) {
            return;
        }
        // The largest scroll is the child's width minus the visible width, floored at 0. Before
        // layout both widths are 0, so the hour view receives 0 and marks the first hour.
        int maxOffset = Math.max(0, today24HourView.getWidth() - getWidth());
        today24HourView.setScrollOffset(getScrollX(), maxOffset);
    }
}
