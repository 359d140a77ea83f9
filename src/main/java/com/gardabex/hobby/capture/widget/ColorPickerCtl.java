/*
 * Horizontal hue bar for choosing a subtitle colour. onSizeChanged builds a gradient that spans
 * the current width. Each touch is turned into a fraction of that width, and colorAt maps it to a
 * fully saturated colour for the listener.
 */
package com.gardabex.hobby.capture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字幕颜色选择条：横向的色相渐变，按住或滑动选色
 */
public class ColorPickerCtl extends View {

    public interface OnColorChangeListener {
        void onColorChange(int color);
    }

    /**
     * Seven evenly spaced stops, from red back to red, so stop k sits at fraction k/6 and hue
     * 60*k.
     */
    private static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener mListener;

    public ColorPickerCtl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader depends on the width, so it is rebuilt on every size change; onDraw relies on
        // it being set.
        mPaint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down, move and up events all report a colour. Nothing is reported before the view has a
        // width or while no listener is set.
        if (getWidth() > 0 && mListener != null) {
            // Touches beyond either end are clamped to 0 or 1.
            float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            mListener.onColorChange(colorAt(fraction));
        }
        // Returning true keeps the move events coming after the first touch.
        return true;
    }

    /**
     * 渐变上 fraction（0..1）处的颜色
     */
    static int colorAt(float fraction) {
        // Example: 0.5 gives hue 180, which is cyan, the stop in the middle of the bar.
        float hue = fraction * 360f;
        // A fraction of 1 gives hue 360, which is passed as 0 and is the same red.
        return Color.HSVToColor(new float[]{hue >= 360f ? 0f : hue, 1f, 1f});
    }
}
