/*
 * An ImageView that can draw an extra drawable centred over its normal content. setCenterImgShow
 * loads the drawable and fixes its bounds from the cell size the caller passes in, not from the
 * view's measured size. onDraw paints it after the image so it sits on top.
 */
package com.gardabex.hobby.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 九宫格里的图片：视频格在图片中央叠加一个播放图标
 */
public class CenterImageView extends AppCompatImageView {

    private boolean showCenterImg;
    private Drawable centerDrawable;
    private int centerResId;

    public CenterImageView(Context context) {
        super(context);
    }

    public CenterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param show   是否显示中央图标
     * @param width  格子宽度
     * @param height 格子高度
     * @param resId  中央图标
     */
    public void setCenterImgShow(boolean show, int width, int height, int resId) {
        showCenterImg = show;
        // Reloads only when showing and nothing is loaded yet or the resource id changed; hiding
        // keeps the loaded drawable, so showing it again needs no reload.
        if (show && (centerDrawable == null || centerResId != resId)) {
            centerResId = resId;
            centerDrawable = ContextCompat.getDrawable(getContext(), resId);
        }
        if (centerDrawable != null) {
            // 图标不超过格子较短边的一半
            int max = Math.min(width, height) / 2;
            // A drawable with no intrinsic size takes max; e.g. a 200x150 cell gives max 75, so a
            // 100x100 icon becomes 75x75 at left 62, top 37.
            int w = Math.min(centerDrawable.getIntrinsicWidth() > 0 ? centerDrawable.getIntrinsicWidth() : max, max);
            int h = Math.min(centerDrawable.getIntrinsicHeight() > 0 ? centerDrawable.getIntrinsicHeight() : max, max);
            int left = (width - w) / 2;
            int top = (height - h) / 2;
            centerDrawable.setBounds(left, top, left + w, top + h);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showCenterImg && centerDrawable != null) {
            centerDrawable.draw(canvas);
        }
    }
}
