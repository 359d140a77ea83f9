/*
 * A list view that decides per touch whether its parent may take over the gesture. On touch down
 * the parent may intercept; a horizontal move of more than 10 pixels from the down point blocks
 * the parent. On touch up the parent may intercept again, and other actions block it.
 */
package com.gardabex.hobby.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * RecyclerView wrapper that manages when the parent may intercept.
 */
public class MyEasyRecyclerView extends EasyRecyclerView {
    public MyEasyRecyclerView(Context context) {
        super(context);
    }

    public MyEasyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEasyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Interception follows the default behaviour so the inner list and its items receive touch events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Down and current touch points, kept between calls so each MOVE and UP can be compared with
     * the most recent DOWN.
     */
    PointF downP = new PointF();
    PointF curP = new PointF();

    float recondX = 0;

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        flag = false;
        curP.x = arg0.getX();
        curP.y = arg0.getY();
        if (arg0.getAction() == MotionEvent.ACTION_DOWN) {
            downP.x = arg0.getX();
            downP.y = arg0.getY();
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (arg0.getAction() == MotionEvent.ACTION_MOVE) {
            flag = true;
            // Only horizontal distance is tested, so vertical drags leave the parent free to
            // intercept.
            if (Math.abs(downP.x - arg0.getX()) > 10) {
                recondX = Math.abs(downP.x - arg0.getX());
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                recondX = Math.abs(downP.x - arg0.getX());
            }
        } else if (arg0.getAction() == MotionEvent.ACTION_UP) {
            flag = true;
            getParent().requestDisallowInterceptTouchEvent(false);
            // An UP at exactly the DOWN position is consumed here and not passed to the parent
            // class's handler.
            if (downP.x == curP.x && downP.y == curP.y) {
                return true;
            }
        } else {
            // Actions other than down, move and up, such as cancel or the pointer events of a
            // second finger, block parent interception.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(arg0);
    }

    boolean flag = false;
}
