/*
 * Supplies tag data and per-item views to TagFlowLayout. It passes data-change notices to the
 * layout through one package-private listener, which the layout registers in setAdapter.
 */
package com.minevan.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * TagFlowLayout 的数据适配器：每个数据项由 getView 生成一个标签控件。
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        // Keeps the caller's list itself, so edits to that list appear after notifyDataChanged.
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        // The array is copied into a new list, so later changes to the array are not seen.
        mTagDatas = new ArrayList<T>(Arrays.asList(datas));
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as empty.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 数据变化后调用，标签布局会按当前数据重新生成全部标签
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
