/*
 * Connects TabsIndicator to IconPagerAdapter. The base class asks for a tab count and creates one
 * MyNavigationView per page, and on every selection the adapter draws each tab.
 */
package com.minevan.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

/**
 * 分类标签栏，标签为 MyNavigationView，ViewPager 的适配器须实现 IconPagerAdapter
 */
public class IconPageIndicator extends TabsIndicator<MyNavigationView> {

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the ViewPager's adapter to also implement IconPagerAdapter; otherwise
     * building the tabs throws ClassCastException.
     */
    @Override
    int getTabCount(PagerAdapter adapter) {
        return ((IconPagerAdapter) adapter).getCount();
    }

    @Override
    MyNavigationView createTab(Context context) {
        return new MyNavigationView(context);
    }

    @Override
    void bindTab(PagerAdapter adapter, int index, boolean isSelect, MyNavigationView tab) {
        ((IconPagerAdapter) adapter).setTabIconDrawable(index, isSelect, tab);
    }
}
