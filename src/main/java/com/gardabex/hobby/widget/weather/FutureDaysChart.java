/*
 * Draws a day polyline and a night polyline from the copied data list. Both lines share one
 * vertical scale, built from the lowest and highest of all day and night temperatures. setDatas
 * runs the data-changed hook before it requests layout and redraw, which lets the owning scroll
 * view match its column count to the new data within the same pass.
 */
package com.gardabex.hobby.widget.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 未来几天的温度折线：每天一列（列宽 = 控件宽 / 天数），上面一条白天最高温、下面一条夜间最低温，
 * 每个点旁标出温度。第一列（昨天）用灰色。画在上下 padding 之间。
 */
public class FutureDaysChart extends View {
    private final List<Weather> mDatas = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDp;
    /** 数据变化时通知（ScrollFutureDaysWeatherView 据此补齐列数） */
    private Runnable mOnDataChanged;

    public FutureDaysChart(Context context) {
        this(context, null);
    }

    public FutureDaysChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * mDp);
        mTextPaint.setTextSize(12 * mDp);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDatas(List<Weather> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        if (mOnDataChanged != null) {
            mOnDataChanged.run();
        }
        requestLayout();
        invalidate();
    }

    /**
     * Returns the live internal list, not a copy; the column sync reads its size.
     */
    List<Weather> getDatas() {
        return mDatas;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        mOnDataChanged = onDataChanged;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = mDatas.size();
        // Without data or width nothing is drawn, which also keeps the column width below from
        // dividing by zero.
        if (n == 0 || getWidth() == 0) {
            return;
        }
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (Weather w : mDatas) {
            max = Math.max(max, Math.max(w.getTempDay(), w.getTempNight()));
            min = Math.min(min, Math.min(w.getTempDay(), w.getTempNight()));
        }
        // 16dp is kept free above the highest point and below the lowest point for the labels.
        float text = 16 * mDp;
        float top = getPaddingTop() + text;
        float bottom = getHeight() - getPaddingBottom() - text;
        float column = getWidth() / (float) n;
        float[] xs = new float[n];
        float[] dayYs = new float[n];
        float[] nightYs = new float[n];
        for (int i = 0; i < n; i++) {
            // Each point sits at the centre of its column. For example, a width of 700 with 7 days
            // gives columns of 100 and x values of 50, 150, … 650.
            xs[i] = column * i + column / 2;
            dayYs[i] = y(mDatas.get(i).getTempDay(), min, max, top, bottom);
            nightYs[i] = y(mDatas.get(i).getTempNight(), min, max, top, bottom);
        }
        drawLine(canvas, xs, dayYs, Color.rgb(0xFF, 0xB7, 0x4D), true);
        drawLine(canvas, xs, nightYs, Color.rgb(0x64, 0xB5, 0xF6), false);
    }

    private void drawLine(Canvas canvas, float[] xs, float[] ys, int color, boolean labelAbove) {
        for (int i = 0; i < xs.length; i++) {
            int c = i == 0 ? Color.GRAY : color;
            if (i > 0) {
                // Segment i joins points i-1 and i, so the segment leaving the first column is
                // grey like that column's point and label.
                mLinePaint.setColor(i == 1 ? Color.GRAY : color);
                canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], mLinePaint);
            }
            mPointPaint.setColor(c);
            canvas.drawCircle(xs[i], ys[i], 3 * mDp, mPointPaint);
            Weather w = mDatas.get(i);
            mTextPaint.setColor(i == 0 ? Color.GRAY : Color.WHITE);
            String label = (labelAbove ? w.getTempDay() : w.getTempNight()) + "°";
            // Day labels sit 6dp above their point. Night labels have their baseline 16dp below
            // the point so the text clears it.
            canvas.drawText(label, xs[i], labelAbove ? ys[i] - 6 * mDp : ys[i] + 16 * mDp, mTextPaint);
        }
    }

    private static float y(int temp, int min, int max, float top, float bottom) {
        if (max == min) {
            return (top + bottom) / 2;
        }
        // Maps min to bottom and max to top. For example, min 10, max 20, top 40 and bottom 140
        // turn a temperature of 15 into 140 - 5 * 100 / 10 = 90.
        return bottom - (temp - min) * (bottom - top) / (max - min);
    }
}
