/*
 * Draws a white three-pixel outline of one rectangle over the preview. Callers move or clear the
 * outline with setDrawRect, which redraws at once.
 */
package com.gardabex.hobby.capture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 在预览上框出正在编辑的字幕；没有字幕时什么都不画
 */
public class DrawRect extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect;

    public DrawRect(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(3f);
    }

    /**
     * Passing null removes the outline. The rect is kept by reference, so later changes to it
     * appear on the next redraw.
     */
    public void setDrawRect(RectF rect) {
        mRect = rect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRect != null) {
            canvas.drawRect(mRect, mPaint);
        }
    }
}
