/*
 * Stands in for com.youth.banner.Transformer (youth Banner library), written from the app's call:
 * the page animations setBannerAnimation takes, as ViewPager.PageTransformer classes.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    /** The leaving page slides away; the coming page grows and fades in from behind it. */
    static final class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position <= 0 || position > 1) {
                page.setAlpha(position < -1 || position > 1 ? 0f : 1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                page.setAlpha(1 - position);
                page.setTranslationX(-page.getWidth() * position);
                float scale = 0.75f + 0.25f * (1 - position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }
}
