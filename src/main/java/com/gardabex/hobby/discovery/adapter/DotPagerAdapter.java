/*
 * Pager over a list of ready-made views supplied by the caller, one view per page. update replaces
 * the list and forces every page to be rebuilt.
 */
package com.gardabex.hobby.discovery.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 指示点的 ViewPager：每页一个点（View），与礼物页一一对应
 */
public class DotPagerAdapter extends PagerAdapter {
    private final List<View> mViews = new ArrayList<>();

    public void update(List<View> views) {
        // The caller's list is copied, so later changes to it have no effect until update is
        // called again. Passing null empties the pager.
        mViews.clear();
        if (views != null) {
            mViews.addAll(views);
        }
        notifyDataSetChanged();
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
        // A view still attached elsewhere is detached first, because addView rejects a view that
        // already has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and re-instantiate every page, so the
        // replaced views actually appear.
        return POSITION_NONE;
    }
}
