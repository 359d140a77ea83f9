/*
 * Keeps a row of tab views in step with a ViewPager. setViewPager registers this bar as a
 * page-change listener and builds the tabs through notifyDataSetChanged, while subclasses supply
 * the count, the tab views and their drawing. Selection flows one way: a tab click or a swipe
 * moves the pager, the pager calls onPageSelected, and setCurrentItem rebinds every tab and posts
 * a scroll that centres the chosen one. Page events reach the optional outside listener only after
 * the bar has updated.
 */
package com.minevan.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向滚动的标签栏，跟随绑定的 ViewPager 切换选中标签；点击标签切换 ViewPager 的页面。
 * 标签控件的创建和绘制由子类交给各自的适配器。
 */
abstract class TabsIndicator<T extends View> extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds the tabs in adapter order; setCurrentItem relies on child i being the tab for page i.
     */
    private final LinearLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Pending centring scroll, kept so that a newer selection or detaching from the window can
     * cancel it.
     */
    private Runnable mTabSelector;

    TabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The inner row wraps its content, so it can grow wider than the bar and be scrolled.
        addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 绑定的 ViewPager 的适配器必须实现对应的标签适配器接口
     */
    abstract int getTabCount(PagerAdapter adapter);

    abstract T createTab(Context context);

    abstract void bindTab(PagerAdapter adapter, int index, boolean isSelect, T tab);

    public void setViewPager(ViewPager view) {
        // Binding the same pager again does nothing, so this listener is never added twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        // Tabs are built only here and in later explicit calls to notifyDataSetChanged; adapter
        // changes alone do not rebuild them.
        notifyDataSetChanged();
    }

    /**
     * Only one forwarding listener is kept: setting another replaces it, and null stops
     * forwarding.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * 按适配器的当前数据重建全部标签
     */
    public void notifyDataSetChanged() {
        // Clearing before the null check means an unbound bar shows no tabs rather than stale
        // ones.
        mTabLayout.removeAllViews();
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = getTabCount(adapter);
        for (int i = 0; i < count; i++) {
            T tab = createTab(getContext());
            // Copied into a final local so that each click listener keeps its own page number.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This only moves the pager; the highlight follows when the pager reports the
                    // new page through onPageSelected.
                    mViewPager.setCurrentItem(index);
                }
            });
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // 选中 ViewPager 的当前页（更换适配器后为第 0 页）
        if (count > 0) {
            // The index is clamped to the last tab: with the pager on page 5 and a new count of 3,
            // tab 2 is selected.
            setCurrentItem(Math.min(mViewPager.getCurrentItem(), count - 1));
        }
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    public void setCurrentItem(int item) {
        // setViewPager must be called first.
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        // If this changes the page, the pager calls onPageSelected, which runs this method again
        // with the same item.
        mViewPager.setCurrentItem(item);
        PagerAdapter adapter = mViewPager.getAdapter();
        int tabCount = mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            // The unchecked cast holds because notifyDataSetChanged adds only views returned by
            // createTab.
            T child = (T) mTabLayout.getChildAt(i);
            // Every tab is rebound on each call, not only the old and new ones; an item outside
            // 0..count-1 leaves every tab unselected and scrolls nowhere.
            boolean isSelected = (i == item);
            child.setSelected(isSelected);
            bindTab(adapter, i, isSelected, child);
            if (isSelected) {
                animateToTab(i);
            }
        }
    }

    private void animateToTab(final int position) {
        final View tabView = mTabLayout.getChildAt(position);
        // Only the latest selection scrolls, because an earlier pending scroll is dropped here.
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new Runnable() {
            public void run() {
                // 选中的标签滚动到中间
                final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                mTabSelector = null;
            }
        };
        // Posted so that it runs after layout, when the tab's position and the bar's width are
        // known.
        post(mTabSelector);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending scroll so that it does not run after the view has left the window.
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Tabs are updated before the outside listener hears about the page.
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
