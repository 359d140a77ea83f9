/*
 * Converts between dp, sp and pixels using the display metrics of the application context held by
 * GlobalConfig, so callers need no Context. The constructor throws, which leaves only the static
 * methods usable.
 */
package com.minevan.base.utils;

import android.util.TypedValue;

import com.minevan.base.config.GlobalConfig;

public class DensityUtils {

    /**
     * 禁止实例化
     */
    public DensityUtils() {
        super();
        throw new UnsupportedOperationException("cannot be instantiated");
    }

	/**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static float dp2px(float dpValue) {
        // applyDimension multiplies by the display density, e.g. 10dp at density 2.0 gives 20px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                GlobalConfig.getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static float sp2px(float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                GlobalConfig.getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static float px2dp(float pxValue) {
        // Division is the inverse of dp2px, with no rounding, e.g. 45px at density 3.0 gives
        // 15.0dp.
        final float scale = GlobalConfig.getAppContext().getResources().getDisplayMetrics().density;
        return (pxValue / scale);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static float px2sp(float pxValue) {
        // scaledDensity also includes the user's font-size setting, so this differs from px2dp
        // when fonts are scaled.
        float scaledDensity = GlobalConfig.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return (pxValue / scaledDensity);
    }
}
