/*
 * Shows a list of hobby ids as names. Each time a row is bound, its id is looked up in the local
 * hobby table through DaoUtils. A null list gives no rows.
 */
package com.gardabex.hobby.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;

import java.util.List;

/**
 * 资料里的兴趣：按兴趣id从本地兴趣表取名称
 */
public class InformationHobbyAdapter extends BaseAdapter {

    private Context mContext;
    private List<Integer> categoryIds;

    public InformationHobbyAdapter(Context context, List<Integer> categoryIds) {
        this.mContext = context;
        this.categoryIds = categoryIds;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows. getItem and getView index the list directly and assume a
        // valid position.
        return categoryIds == null ? 0 : categoryIds.size();
    }

    @Override
    public Object getItem(int position) {
        return categoryIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused, and their text is always overwritten, with empty text for
            // unknown ids, so no name stays from an earlier row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_information_hobby, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_hobby_name);
        Integer id = categoryIds.get(position);
        // A null id skips the lookup and is shown like an id that is not in the table.
        Hobby hobby = id == null ? null : DaoUtils.getHoobyById(id);
        // 本地兴趣表里没有的id不显示名称
        name.setText(hobby == null ? "" : hobby.getName());
        return convertView;
    }
}
