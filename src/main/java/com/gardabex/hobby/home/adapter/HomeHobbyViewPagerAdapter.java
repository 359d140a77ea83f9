/*
 * Pages through a caller-owned list of fragments. getItemPosition always returns POSITION_NONE, so
 * after notifyDataSetChanged the ViewPager drops every current page and rebuilds each one from
 * getItem.
 */
package com.gardabex.hobby.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 兴趣分类页的 ViewPager 适配器：分类列表重新拉取后整组 fragment 换新，
 * 所以每页位置都按“已变化”处理，notifyDataSetChanged 后显示新的一组
 */
public class HomeHobbyViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The list is held as passed, not copied. The caller replaces its contents and then calls
     * notifyDataSetChanged.
     */
    private final List<? extends Fragment> mFragments;

    public HomeHobbyViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
