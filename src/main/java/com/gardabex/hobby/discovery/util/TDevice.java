/*
 * Converts dp to pixels via display density; 10 dp at density 1.5 gives 15 + 0.5, truncated to 15.
 */
package com.gardabex.hobby.discovery.util;

import android.content.Context;

/**
 * 设备相关的换算
 */
public class TDevice {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
