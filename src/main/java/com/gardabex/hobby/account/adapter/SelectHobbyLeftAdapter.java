/*
 * Feeds the left-hand category column: one TextView per ServiceAllHobbyBean, styled as current
 * when its isSelect equals 1. The list is held by reference, so callers change isSelect on the
 * beans and then refresh the adapter to move the highlight.
 */
package com.gardabex.hobby.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;

import java.util.List;

/**
 * 选择兴趣：左边的一级分类列表，当前分类(isSelect 1)高亮。
 */
public class SelectHobbyLeftAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    /**
     * Held by reference, not copied, so changes to the caller's list show up after
     * notifyDataSetChanged.
     */
    private final List<ServiceAllHobbyBean> mList;

    public SelectHobbyLeftAdapter(Context context, List<ServiceAllHobbyBean> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows; getItem is only reached for positions below this count.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ServiceAllHobbyBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_select_hobby_left, parent, false);
        }
        ServiceAllHobbyBean bean = getItem(position);
        // The inflated layout's root must itself be a TextView for this cast to work.
        TextView name = (TextView) convertView;
        name.setText(bean.name);
        // Only the value 1 counts as current; any other value is drawn with the normal colours.
        boolean current = bean.isSelect == 1;
        name.setSelected(current);
        // Background and text colour are both set on every bind, so a recycled row never keeps the
        // previous row's highlight.
        name.setBackgroundResource(current ? R.color.account_bg : R.color.account_left_bg);
        name.setTextColor(name.getResources().getColor(current ? R.color.yellow : R.color.account_text));
        return convertView;
    }
}
