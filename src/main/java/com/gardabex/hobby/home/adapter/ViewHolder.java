/*
 * Row holder for list adapters that reuse row views. get either inflates a new row, which stores
 * the holder in its tag, or reads the holder back from a recycled row and updates its position.
 * getView looks up a child view by id once and caches it in a SparseArray, so later binds of the
 * same row skip findViewById.
 */
package com.gardabex.hobby.home.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * CommonAdapter 的通用行 holder：一行布局只 inflate 一次，挂在行 view 的 tag 上随行复用，
 * 行内控件按 id 查找一次后缓存。
 */
public class ViewHolder {
    /**
     * Cache of child views keyed by resource id, filled lazily by getView.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        // Inflates without attaching (attachToRoot false), because the list adds the returned row
        // to parent itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 取行 holder：convertView 为空时新建一行，否则取回复用行上的 holder 并记下新位置
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // Relies on every recycled row having been made by this class. A row with a tag of another
        // type fails this cast.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A recycled row now shows a different item, so the stored position must follow it.
        holder.mPosition = position;
        return holder;
    }

    /**
     * 按 id 取行内控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id missing from the layout yields null, which is cached and rechecked on the next
        // call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }
}
