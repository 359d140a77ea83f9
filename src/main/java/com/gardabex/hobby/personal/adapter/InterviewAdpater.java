/*
 * Adapts a list of interview entries for an AdapterView. Each entry's question and answer are
 * bound into two text views of a row inflated from item_interview. A null list shows no rows.
 */
package com.gardabex.hobby.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

import java.util.List;

/**
 * 访谈列表：问题和回答
 */
public class InterviewAdpater extends BaseAdapter {

    private Context mContext;
    private List<ResponsePersonalDetailBean.InterviewsBean> interviews;

    public InterviewAdpater(Context context, List<ResponsePersonalDetailBean.InterviewsBean> interviews) {
        this.mContext = context;
        this.interviews = interviews;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows. getItem and getView index the list directly and assume a
        // valid position.
        return interviews == null ? 0 : interviews.size();
    }

    @Override
    public Object getItem(int position) {
        return interviews.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows skip inflation. Both texts are set on every bind, so no text from an
            // earlier entry remains.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_interview, parent, false);
        }
        ResponsePersonalDetailBean.InterviewsBean interview = interviews.get(position);
        ((TextView) convertView.findViewById(R.id.tv_interview_question)).setText(interview.question);
        ((TextView) convertView.findViewById(R.id.tv_interview_answer)).setText(interview.answer);
        return convertView;
    }
}
