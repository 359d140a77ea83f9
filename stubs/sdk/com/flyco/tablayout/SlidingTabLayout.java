/*
 * Stands in for com.flyco.tablayout.SlidingTabLayout (FlycoTabLayout), written from the app's
 * calls: a scrolling row of title tabs bound to a ViewPager; a tap turns the pager, turning the
 * pager moves the underline to its tab.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;

    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint();
    private ViewPager mPager;
    private String[] mTitles = new String[0];
    private int mCurrentTab;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            updateTabs();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        // The AttributeSet goes only to the superclass, and the tab and indicator colours are
        // fixed. The library's SlidingTabLayout instead reads its tl_ attributes for text colours
        // and indicator styling.
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mIndicatorPaint.setColor(Color.rgb(0xFF, 0xB4, 0x00));
        mTabs = new LinearLayout(context);
        addView(mTabs, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Binds the pager; tab i carries titles[i] and shows page i. */
    public void setViewPager(ViewPager pager, String[] titles) {
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        // Null titles become an empty row of tabs here. The library's setViewPager throws
        // IllegalStateException for a null pager or adapter, for null or empty titles, and when
        // the title count differs from the page count.
        mTitles = titles != null ? titles : new String[0];
        pager.addOnPageChangeListener(mPageListener);
        mCurrentTab = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the titles. */
    public void notifyDataSetChanged() {
        mTabs.removeAllViews();
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mTitles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        if (mPager != null && mPager.getCurrentItem() != position) {
            mPager.setCurrentItem(position);
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        final View tab = mTabs.getChildAt(mCurrentTab);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabs.getChildAt(mCurrentTab);
        if (tab != null) {
            int height = Math.round(2 * getResources().getDisplayMetrics().density);
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
