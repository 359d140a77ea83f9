/*
 * Converts dp to pixels with the current display density and reads the screen width in pixels.
 */
package com.gardabex.hobby.videoeditor.utils;

import android.content.Context;

/**
 * dp 与 px 的换算和屏幕尺寸
 */
public class DensityUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values; e.g. 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
