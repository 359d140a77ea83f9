/*
 * Feeds the right-hand hobby list: each row shows the hobby name and a check image. The check's
 * state comes from hobbySelect, and rightGone hides it. Rows are recycled through ViewHolder. The
 * list is shared by reference, so callers flip the flags on the beans and refresh.
 */
package com.gardabex.hobby.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;

import java.util.List;

/**
 * 选择兴趣：右边的兴趣列表，选中(hobbySelect 1)的打勾；rightGone 的行("全部")不显示勾选框。
 */
public class SelectHobbyRightAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<ServiceAllHobbyBean> mList;

    public SelectHobbyRightAdapter(Context context, List<ServiceAllHobbyBean> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem is never called with a null list.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_select_hobby_right, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_hobby_name);
            holder.check = (ImageView) convertView.findViewById(R.id.iv_hobby_check);
            // The holder is stored as the view's tag so recycled rows skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServiceAllHobbyBean bean = getItem(position);
        holder.name.setText(bean.name);
        // Only hobbySelect equal to 1 counts as selected.
        boolean selected = bean.hobbySelect == 1;
        // A rightGone row only hides the check; its selected state, image and description are
        // still updated below.
        holder.check.setVisibility(bean.rightGone ? View.GONE : View.VISIBLE);
        holder.check.setSelected(selected);
        holder.check.setImageResource(selected ? R.drawable.account_hobby_checked : R.drawable.account_hobby_unchecked);
        // The content description tells screen readers whether the row is selected, matching the
        // image.
        holder.check.setContentDescription(convertView.getResources().getString(selected ? R.string.account_selected : R.string.account_select));
        return convertView;
    }

    private static class ViewHolder {
        TextView name;
        ImageView check;
    }
}
