/*
 * Draws a filled circle in the bottom-right corner, on top of the circular image, when the member
 * flag is set.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 圆形用户头像；会员在右下角画一个金色圆点标记
 */
public class MyUserPhoto extends CircleImageView {

    private final Paint vipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isVip;

    public MyUserPhoto(Context context) {
        this(context, null);
    }

    public MyUserPhoto(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyUserPhoto(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        vipPaint.setColor(Color.parseColor("#FFCE64"));
    }

    /**
     * @param isVip 1 为会员，其他不是
     */
    public void setIsVip(int isVip) {
        this.isVip = isVip == 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isVip) {
            // The radius is an eighth of the shorter side, and the centre sits one radius in from
            // the right and bottom edges, so an 80x80 view gets radius 10 centred at (70, 70),
            // touching both edges.
            float radius = Math.min(getWidth(), getHeight()) / 8f;
            canvas.drawCircle(getWidth() - radius, getHeight() - radius, radius, vipPaint);
        }
    }
}
