/*
 * ViewPager whose swipe handling can be switched on and off at runtime with one flag.
 */
package com.minevan.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势滑动的 ViewPager；关闭后只能通过 setCurrentItem 切换页面
 */
public class MyViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes normally until setScrollable(false) is called.
     */
    private boolean scrollable = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is false the pager never intercepts, so touches reach the page contents
        // and no drag ever starts.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
