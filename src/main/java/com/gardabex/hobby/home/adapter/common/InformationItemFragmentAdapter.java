/*
 * Lists InformationItemBean items through RecyclerArrayAdapter. Every row gets an
 * InformationItemHolder, and all rows share the one ArticleClickCallBack passed to the
 * constructor.
 */
package com.gardabex.hobby.home.adapter.common;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.gardabex.hobby.home.adapter.viewholder.InformationItemHolder;
import com.gardabex.hobby.home.bean.InformationItemBean;

public class InformationItemFragmentAdapter extends RecyclerArrayAdapter<InformationItemBean> {
    /**
     * Set once in the constructor and handed unchanged to each holder this adapter creates.
     */
    private InformationItemHolder.ArticleClickCallBack delClickCallBack;

    public InformationItemFragmentAdapter(Context context,InformationItemHolder.ArticleClickCallBack delClickCallBack) {
        super(context);
        this.delClickCallBack  =delClickCallBack;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored. Every holder receives the same callback and the flag false.
        return new InformationItemHolder(parent,delClickCallBack,false);
    }
}
