/*
 * A generic list adapter that holds a List of T and gets each row from ViewHolder.get. Filling
 * each row is left to subclasses through convert. It also keeps paging counters: callers set them
 * with setPaging after each page load and read hasMoreItems and getNextPage to decide on the next
 * request. addItem, addItems and setItems change the held list and then trigger a redraw.
 */
package com.gardabex.hobby.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    private Context mContext;
    /**
     * Never null after construction: a null argument is replaced by an empty ArrayList, and a
     * non-null list is held directly, so outside changes to it appear here.
     */
    protected List<T> mDatas;
    private int mlayoutId;

    private LayoutInflater mInflater;

    /**
     * indexPage is the last loaded page, where 0 means none yet. totalPage starts at 1 so
     * hasMoreItems is true before the first load.
     */
    private int indexPage = 0;
    private int totalPage = 1;
    private int pageSize = 20;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        if (datas == null) {
            mDatas = new ArrayList<>();
        } else {
            this.mDatas = datas;
        }
        this.mlayoutId = layoutId;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // ViewHolder.get receives the convertView to reuse, or the layout id to inflate a new row.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mlayoutId,
                position);

        // Both convert overloads run for every row. The abstract two-argument one must be
        // implemented; the three-argument one is an optional hook, empty here, for subclasses that
        // need the position.
        convert(holder, getItem(position));
        convert(holder, getItem(position), position);

        return holder.getConvertView();

    }

    /**
     * 初始化holder中控件和赋值的方法
     *
     * @param holder
     * @param t
     */
    public abstract void convert(ViewHolder holder, T t);

    public void convert(ViewHolder holder, T t, int position) {

    }

    /**
     * 分页操作后获得下一页
     *
     * @return
     */
    public int getNextPage() {
        // For example, after setPaging(2, 5) this returns 3 and hasMoreItems is true because 2 <
        // 5. After setPaging(5, 5) hasMoreItems is false.
        return indexPage + 1;
    }

    /**
     * 分页操作后查看是否有更多
     *
     * @return
     */
    public boolean hasMoreItems() {
        return indexPage < totalPage;
    }

    /**
     * 设置分页
     */
    public void setPaging(int _indexPage, int _totalPage) {
        indexPage = _indexPage;
        totalPage = _totalPage;
    }

    /**
     * 重置分页
     */
    public void resetPaging() {
        indexPage = 0;
        totalPage = 1;
        // pageSize is only ever assigned here, back to its initial 20.
        pageSize = 20;
    }

    /**
     * 添加一条新的数据
     *
     * @param newItem 新的数据
     */
    public void addItem(T newItem) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.add(newItem);
        notifyDataSetChanged();
    }

    /**
     * 添加或更新数据
     *
     * @param newItems 新的数据
     */
    public void addItems(List<T> newItems) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * 添加或更新数据
     *
     * @param newItems 新的数据
     */
    public void setItems(List<T> newItems) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        } else {
            // Clears in place instead of swapping the reference, so a list shared with the caller
            // is emptied as well.
            mDatas.clear();
        }
        mDatas.addAll(newItems);
        notifyDataSetChanged();
    }

    public int getPageSize() {
        return pageSize;
    }
}
