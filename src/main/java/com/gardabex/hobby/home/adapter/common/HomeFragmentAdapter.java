/*
 * Lists HomeHobbyResponseBean items through EasyRecyclerView's RecyclerArrayAdapter, which holds
 * the item list. Every row is drawn by a HomeHobbyHolder.
 */
package com.gardabex.hobby.home.adapter.common;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.gardabex.hobby.home.adapter.viewholder.HomeHobbyHolder;
import com.gardabex.hobby.home.bean.HomeHobbyResponseBean;

public class HomeFragmentAdapter extends RecyclerArrayAdapter<HomeHobbyResponseBean> {

    public HomeFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted: each call builds a HomeHobbyHolder on the given parent.
        return new HomeHobbyHolder(parent);
    }
}
