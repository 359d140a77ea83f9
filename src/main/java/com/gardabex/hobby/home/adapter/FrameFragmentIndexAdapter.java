package com.gardabex.hobby.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组 fragment 的 ViewPager 适配器：第 i 页即列表中的第 i 个 fragment（标签文字由调用方的 tab 自定义 view 设置）
 */
public class FrameFragmentIndexAdapter extends FragmentPagerAdapter {
    /**
     * The list is stored as given, not copied, so the caller's later changes to it show up in
     * getCount and getItem.
     */
    private final List<? extends Fragment> mFragments;

    public FrameFragmentIndexAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps created fragments in the FragmentManager, so this is only
        // called the first time a page is built.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
