/*
 * Pages through a fixed list of ready-made views. Each view is its own page key. instantiateItem
 * attaches the view and returns it, isViewFromObject matches by identity, and destroyItem detaches
 * it again. A view must have no parent when its page is created, because addView rejects a child
 * that already has one.
 */
package com.gardabex.hobby.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 一组现成 view 的 ViewPager 适配器（引导页图片）：第 i 页即第 i 个 view
 */
public class InvateDialogAdapter extends PagerAdapter {
    private final List<View> mViews;

    public InvateDialogAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
