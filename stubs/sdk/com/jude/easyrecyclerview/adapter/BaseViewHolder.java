/*
 * Stands in for com.jude.easyrecyclerview.adapter.BaseViewHolder (EasyRecyclerView library), written
 * from the app's holders: a ViewHolder built from a view or a layout, bound through setData(M).
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /** Set by RecyclerArrayAdapter when it creates the holder; used to skip header rows. */
    RecyclerArrayAdapter<?> owner;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    /** Binds one data item; subclasses fill their views here. */
    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** Position in the adapter's data list, that is, the adapter position less the header rows. */
    protected int getDataPosition() {
        int position = getAdapterPosition();
        return owner == null ? position : position - owner.getHeaderCount();
    }
}
