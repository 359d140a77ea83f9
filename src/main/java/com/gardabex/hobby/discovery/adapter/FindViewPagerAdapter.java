/*
 * Fragment pager over a caller-supplied fragment list, where page i is element i of that list.
 */
package com.gardabex.hobby.discovery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 发现页的两页（同城、关注）
 */
public class FindViewPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> mFragments;

    public FindViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for a position while the list is
        // null.
        return mFragments == null ? 0 : mFragments.size();
    }
}
