/*
 * Supplies a ViewPager with a replaceable list of GiftTypeFragment pages; update swaps the list
 * and triggers a refresh.
 */
package com.gardabex.hobby.discovery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gardabex.hobby.discovery.fragment.GiftTypeFragment;

import java.util.List;

/**
 * 礼物的Viewpager
 */

public class GiftPagerAdapter extends FragmentPagerAdapter {
    private List<GiftTypeFragment> listFragment;

    public GiftPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void update(List<GiftTypeFragment> listFragment) {
        this.listFragment = listFragment;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list yet there are no pages, and getItem then returns null.
        return listFragment == null ? 0 : listFragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment != null ? listFragment.get(position) : null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager drop and re-request all pages on each
        // notifyDataSetChanged, so update shows the new fragments.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // Ties the cached page to the fragment instance, so a new list gets new pages.
        return listFragment.get(position).hashCode();
    }
}
