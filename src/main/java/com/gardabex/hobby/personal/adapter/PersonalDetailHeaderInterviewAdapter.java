/*
 * Shows a one-row interview summary for a profile in a vlayout list: the interview count plus the
 * first interview's question and answer, taken from the detail bean given at construction.
 * Clicking the top area opens InterviewListActivity with the bean's full interview list.
 */
package com.gardabex.hobby.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.minevan.base.utils.CollectionUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.personal.activity.InterviewListActivity;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

public class PersonalDetailHeaderInterviewAdapter extends DelegateAdapter.Adapter<PersonalDetailHeaderInterviewAdapter.HeaderViewHolder> {
    private ResponsePersonalDetailBean mBean;
    private Context mContext;

    public PersonalDetailHeaderInterviewAdapter(Context context, ResponsePersonalDetailBean bean) {
        this.mContext = context;
        this.mBean = bean;
    }

    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_personal_detail_header_interview_seven, parent, false));
    }

    /**
     * The three texts are set only when interviews has items; with an empty list they are left
     * untouched, and get(0) is never reached.
     */
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        if (!CollectionUtils.isEmpty(this.mBean.interviews)) {
            holder.tvPersonalInterviewCount.setText("" + this.mBean.interviewCount);
            holder.tvPersonalInterviewQuestion.setText(this.mBean.interviews.get(0).question);
            holder.tvPersonalInterviewAnswer.setText(this.mBean.interviews.get(0).answer);
        }
        // Set on every bind and checks the list again at click time, since it reads mBean then;
        // with no interviews the click does nothing.
        holder.llPersonalTop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!CollectionUtils.isEmpty(PersonalDetailHeaderInterviewAdapter.this.mBean.interviews))
                    InterviewListActivity.launch(PersonalDetailHeaderInterviewAdapter.this.mContext, PersonalDetailHeaderInterviewAdapter.this.mBean.interviews);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row holds the whole interview block.
        return 1;
    }

    /**
     * Views of the interview block, filled by ButterKnife through the matching binding class.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_personal_top)
        RelativeLayout llPersonalTop;
        @BindView(R.id.tv_personal_interview_answer)
        TextView tvPersonalInterviewAnswer;
        @BindView(R.id.tv_personal_interview_count)
        TextView tvPersonalInterviewCount;
        @BindView(R.id.tv_personal_interview_question)
        TextView tvPersonalInterviewQuestion;

        HeaderViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
