/*
 * A SeekBar that ignores touches, so it can't be dragged and its progress changes only through
 * code.
 */
package com.gardabex.hobby.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 只用来显示进度的 SeekBar：不响应拖动
 */
public class MySeekBar extends AppCompatSeekBar {

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super skips the built-in drag handling and tells the
        // parent the event was not consumed.
        return false;
    }
}
