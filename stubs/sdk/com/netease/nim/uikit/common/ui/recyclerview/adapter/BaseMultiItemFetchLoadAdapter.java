// Stands in for the NetEase IM UI kit's BaseMultiItemFetchLoadAdapter: a list whose items come in several
// kinds, each bound by its own RecyclerViewHolder (one per row view).
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMultiItemFetchLoadAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final Map<BaseViewHolder, RecyclerViewHolder<?, BaseViewHolder, T>> binders = new HashMap<>();

    protected BaseMultiItemFetchLoadAdapter(List<T> data) {
        super(data);
    }

    /** Layout of a row of that kind. */
    protected abstract int getLayoutId(int viewType);

    /** A new binder for a row of that kind. */
    protected abstract RecyclerViewHolder<?, BaseViewHolder, T> createBinder(int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
        binders.put(holder, createBinder(viewType));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        binders.get(holder).convert(holder, data.get(position), position, false);
    }
}
