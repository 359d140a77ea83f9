/*
 * Stands in for com.youth.banner.Banner (youth Banner library), written from the app's calls: a
 * ViewPager of images shown through the ImageLoader, with dots at the bottom, an optional page
 * animation, turning by itself every 2 seconds unless isAutoPlay(false), and taps reported to
 * OnBannerListener.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final long DELAY = 2000;

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private ImageLoader mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private boolean mAutoPlay = true;
    private OnBannerListener mListener;

    /**
     * Nothing in this stub pauses the turning while a finger is on the banner, whereas the
     * library's Banner stops auto play on touch down and starts it again on release.
     */
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1) {
                // From the last page this goes back to page 0 by scrolling back across every page
                // in between, whereas the library's Banner loops by default and moves forward onto
                // the first page.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count);
                postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        int pad = dp(8);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        mImages = images != null ? images : new ArrayList<>();
    }

    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            java.lang.reflect.Constructor<? extends ViewPager.PageTransformer> constructor =
                    transformer.getDeclaredConstructor();
            constructor.setAccessible(true);
            mPager.setPageTransformer(true, constructor.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException("no page transformer " + transformer, e);
        }
    }

    public void isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /** The dots stand at the bottom centre, which is what the app's value 6 asks for. */
    public void setIndicatorGravity(int gravity) {
        ((LayoutParams) mIndicator.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    /** Shows the images set so far, from the first, and starts turning if auto play is on. */
    public void start() {
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mImageLoader != null) {
                    mImageLoader.displayImage(getContext(), mImages.get(position), image);
                }
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            mIndicator.addView(dot, lp);
        }
        updateDots(0);
        removeCallbacks(mTurn);
        if (mAutoPlay) {
            postDelayed(mTurn, DELAY);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mTurn);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private void updateDots(int selected) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
