/*
 * Shows follow groups as rows with a toggle each, for choosing groups. Each toggle starts from the
 * bean's isSelect flag. A tap flips the view's selected state, reports the group id and new state
 * to SelectCallBack, and then redraws. The adapter does not write isSelect back itself, so after
 * the redraw each toggle shows the bean's flag again unless the callback changed it.
 */
package com.gardabex.hobby.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;

import java.util.List;

public class GroupListAdapter extends BaseAdapter {
    private List<ArticleOfFollowGroupBean> addPublicLocalBeans;
    private Context mContext;
    private ArticleOfFollowGroupBean newAddPublicLocalBean = new ArticleOfFollowGroupBean();
    private SelectCallBack selectCallBack;

    public GroupListAdapter(Context mContext, List<ArticleOfFollowGroupBean> addPublicLocalBeans, SelectCallBack selectCallBack) {
        this.mContext = mContext;
        this.addPublicLocalBeans = addPublicLocalBeans;
        this.selectCallBack = selectCallBack;
    }

    @Override
    public int getCount() {
        // Assumes a non-null list from the constructor or update.
        return addPublicLocalBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return addPublicLocalBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Child views are found only for a new row; recycled rows reuse the holder stored in their
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.group_dialog_item, null);
            holder.notice_title_tv = (TextView) convertView.findViewById(R.id.notice_title_tv);
            holder.group_tv = (TextView) convertView.findViewById(R.id.group_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ArticleOfFollowGroupBean addPublicLocalBean = addPublicLocalBeans.get(position);
        holder.notice_title_tv.setText(addPublicLocalBean.groupName);
        // The selected state comes from the bean on every bind, so a recycled row does not carry
        // over another group's state.
        holder.group_tv.setSelected(addPublicLocalBean.isSelect);
        holder.group_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the current view state: a selected toggle
                // reports false, an unselected one reports true.
                if (holder.group_tv.isSelected()) {
                    holder.group_tv.setSelected(false);
                    selectCallBack.selectGroup(addPublicLocalBean.id, false);
                } else {
                    holder.group_tv.setSelected(true);
                    selectCallBack.selectGroup(addPublicLocalBean.id, true);
                }
                // The redraw rebinds every row from its bean, which resets this toggle to
                // isSelect.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Keeps the given list reference and redraws.
     */
    public void update(List<ArticleOfFollowGroupBean> addPublicLocalBeans) {
        this.addPublicLocalBeans = addPublicLocalBeans;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView notice_title_tv;
        TextView group_tv;

    }


    public interface SelectCallBack {
        void selectGroup(String id, boolean isSelect);
    }

}
