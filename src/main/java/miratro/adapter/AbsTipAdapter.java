/*
 * Base adapter for a grid of tags. It keeps its own list of Tip objects, reports each tip's id as
 * the item id, and reuses one TipItemView per cell, so subclasses only fill a cell in bindView.
 * Subclasses read and change mDatas directly, and the grid sees those changes once
 * notifyDataSetChanged or refreshData runs.
 */
package miratro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import miratro.bean.Tip;
import miratro.widget.DragDropGirdView;
import miratro.widget.TipItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签网格的适配器基类：数据是 Tip 列表，每项由 TipItemView 显示，项 id 为标签 id
 */
public abstract class AbsTipAdapter extends BaseAdapter {

    /**
     * 标签视图：提供拖动网格，并接收标签列表的变化
     */
    public interface DragDropListener {
        DragDropGirdView getDragDropGirdView();

        void onDataSetChangedForResult(ArrayList<Tip> lists);
    }

    protected final Context mContext;
    protected List<Tip> mDatas = new ArrayList<>();
    /**
     * 页面类型（由打开标签页的界面给出）
     */
    protected int type;

    protected AbsTipAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(List<Tip> datas) {
        // Copies into a new ArrayList, so later changes by the caller don't reach the grid and
        // subclasses can remove and add in place; null gives an empty list.
        mDatas = datas == null ? new ArrayList<Tip>() : new ArrayList<>(datas);
    }

    public List<Tip> getData() {
        // Returns the live list, not a copy; changes to it show after refreshData.
        return mDatas;
    }

    public void refreshData() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Tip getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mDatas.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TipItemView, and bindView then overwrites
        // everything it shows.
        TipItemView view = convertView instanceof TipItemView ? (TipItemView) convertView : new TipItemView(mContext);
        bindView(view, position);
        return view;
    }

    protected abstract void bindView(TipItemView view, int position);
}
