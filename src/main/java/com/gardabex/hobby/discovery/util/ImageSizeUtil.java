/*
 * Helpers for decoding images no larger than needed. getImageViewSize estimates the target pixel
 * size of an ImageView, and caculateInSampleSize turns a bitmap's bounds and that size into a
 * BitmapFactory sample factor.
 */
package com.gardabex.hobby.discovery.util;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 图片压缩尺寸：根据 ImageView 的大小算出加载图片的宽高和采样率
 */
public class ImageSizeUtil {

    public static class ImageSize {
        public int width;
        public int height;
    }

    /**
     * ImageView 的宽高：已布局的宽高，否则布局参数，否则最大宽高，都没有则取屏幕宽高
     */
    public static ImageSize getImageViewSize(ImageView imageView) {
        ImageSize imageSize = new ImageSize();
        DisplayMetrics displayMetrics = imageView.getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();

        int width = imageView.getWidth();
        if (width <= 0 && lp != null) {
            // Layout params may be MATCH_PARENT (-1) or WRAP_CONTENT (-2), which the next check
            // treats as no size.
            width = lp.width;
        }
        if (width <= 0) {
            width = imageView.getMaxWidth();
        }
        // getMaxWidth returns Integer.MAX_VALUE when no maximum is set, so that also counts as no
        // value.
        if (width <= 0 || width == Integer.MAX_VALUE) {
            width = displayMetrics.widthPixels;
        }

        int height = imageView.getHeight();
        if (height <= 0 && lp != null) {
            height = lp.height;
        }
        if (height <= 0) {
            height = imageView.getMaxHeight();
        }
        if (height <= 0 || height == Integer.MAX_VALUE) {
            height = displayMetrics.heightPixels;
        }
        imageSize.width = width;
        imageSize.height = height;
        return imageSize;
    }

    /**
     * 采样率：图片宽高都大于需要的宽高时，取宽、高比例中较大的一个（至少为 1）
     */
    public static int caculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        // Sampling happens only when both sides exceed the request: 4000x3000 for 1000x1000 gives
        // ratios 4 and 3 and returns 4, while 4000x800 returns 1.
        if (reqWidth > 0 && reqHeight > 0 && width > reqWidth && height > reqHeight) {
            int widthRadio = Math.round(width * 1.0f / reqWidth);
            int heightRadio = Math.round(height * 1.0f / reqHeight);
            inSampleSize = Math.max(widthRadio, heightRadio);
        }
        return Math.max(1, inSampleSize);
    }
}
