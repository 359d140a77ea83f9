/*
 * Timeline bar whose full width is the video duration, with a vertical cursor line at the current
 * time. Call setDuration before setCurrentTime, because the time is clamped to the duration held
 * at that moment.
 */
package com.gardabex.hobby.capture.widget.timelineeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间线条：整条代表视频时长，竖线为当前播放位置（微秒）
 */
public class NvsTimelineEditor extends View {
    private final Paint mBarPaint = new Paint();
    private final Paint mCursorPaint = new Paint();
    private long mDuration;
    private long mCurrentTime;

    public NvsTimelineEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarPaint.setColor(Color.DKGRAY);
        mCursorPaint.setColor(Color.WHITE);
        mCursorPaint.setStrokeWidth(4f);
    }

    public void setDuration(long duration) {
        // Negative durations are stored as 0, which hides the cursor.
        mDuration = Math.max(0, duration);
        invalidate();
    }

    public void setCurrentTime(long time) {
        // Clamped to 0..mDuration, so any time set while the duration is still 0 becomes 0.
        mCurrentTime = Math.max(0, Math.min(time, mDuration));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBarPaint);
        // With no duration only the bar is drawn, which also avoids dividing by zero below.
        if (mDuration > 0) {
            // Example: width 1000, duration 10,000,000 and time 2,500,000 put the line at x = 250.
            float x = getWidth() * (float) mCurrentTime / mDuration;
            canvas.drawLine(x, 0, x, getHeight(), mCursorPaint);
        }
    }
}
