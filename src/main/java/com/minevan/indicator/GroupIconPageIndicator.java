/*
 * Connects TabsIndicator to GroupPagerAdapter. The base class asks for a tab count and creates one
 * MyGroupNavView per page, and on every selection the adapter draws each group tab.
 */
package com.minevan.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

/**
 * 分组标签栏，标签为 MyGroupNavView，ViewPager 的适配器须实现 GroupPagerAdapter
 */
public class GroupIconPageIndicator extends TabsIndicator<MyGroupNavView> {

    public GroupIconPageIndicator(Context context) {
        this(context, null);
    }

    public GroupIconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the ViewPager's adapter to also implement GroupPagerAdapter; otherwise
     * building the tabs throws ClassCastException.
     */
    @Override
    int getTabCount(PagerAdapter adapter) {
        return ((GroupPagerAdapter) adapter).getCount();
    }

    @Override
    MyGroupNavView createTab(Context context) {
        return new MyGroupNavView(context);
    }

    @Override
    void bindTab(PagerAdapter adapter, int index, boolean isSelect, MyGroupNavView tab) {
        ((GroupPagerAdapter) adapter).setTabIconDrawable(index, isSelect, tab);
    }
}
