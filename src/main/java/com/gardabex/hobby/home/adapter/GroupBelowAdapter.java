/*
 * A row adapter over AddPublicLocalBean entries that inflates item_group_layout and binds three
 * TextViews into a ViewHolder kept in the view tag, using ButterKnife. getView looks up the bean
 * at the row's position but writes nothing into the views, so each row shows the layout's own
 * content. update replaces the list and redraws.
 */
package com.gardabex.hobby.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.AddPublicLocalBean;

import java.util.List;

public class GroupBelowAdapter extends BaseAdapter {
    private List<AddPublicLocalBean> addPublicLocalBeans;
    private Context mContext;
    private AddPublishAdapter.BrandCallBack callBack;
    private AddPublicLocalBean newAddPublicLocalBean = new AddPublicLocalBean();

    public GroupBelowAdapter(Context mContext, List<AddPublicLocalBean> addPublicLocalBeans, AddPublishAdapter.BrandCallBack callBack) {
        this.mContext = mContext;
        this.addPublicLocalBeans = addPublicLocalBeans;
        this.callBack = callBack;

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
        // Inflation and binding happen once per new row; a recycled convertView already carries
        // its holder in its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_group_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AddPublicLocalBean addPublicLocalBean = addPublicLocalBeans.get(position);

        return convertView;
    }

    /**
     * Keeps the given list reference and triggers a full redraw.
     */
    public void update(List<AddPublicLocalBean> addPublicLocalBeans) {
        this.addPublicLocalBeans = addPublicLocalBeans;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.notice_title_tv)
        TextView notice_title_tv;
        @BindView(R.id.group_cancel_name_tv)
        TextView group_cancel_name_tv;
        @BindView(R.id.group_tv)
        TextView group_tv;

        /**
         * ButterKnife.bind fills the three annotated fields by id from the row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The constructor takes AddPublishAdapter.BrandCallBack, not this interface of the same shape.
     */
    public interface BrandCallBack {
        void deleteCallBack(AddPublicLocalBean addPublicLocalBean);

        void addCallBack(String publishNumber);

        void replaceCallBack(AddPublicLocalBean oldBean, AddPublicLocalBean newBean);
    }


}
