/*
 * Shows a list of interviews in a ListView through InterviewAdpater. The list is handed over in a
 * static field that launch sets just before startActivity, not through the Intent, so launch has
 * to be used to open the screen. The screen has no presenter.
 */
package com.gardabex.hobby.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.personal.adapter.InterviewAdpater;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

import java.util.List;

public class InterviewListActivity extends HobbyBaseActivity {
    /**
     * Static hand-off slot; it keeps the last list passed to launch even after the screen closes.
     */
    private static List<ResponsePersonalDetailBean.InterviewsBean> mInterviews;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.lv_interview_detail)
    ListView lvInterviewDetail;

    public static void launch(Context context, List<ResponsePersonalDetailBean.InterviewsBean> interviews) {
        Intent intent = new Intent(context, InterviewListActivity.class);
        mInterviews = interviews;
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_interview_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setImageResource(R.drawable.btn_loginback_white);
        tvCenter.setText("TA的专访");
        tvCenter.setTextSize(17);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        // Without a list the screen closes at once; the title bar has already been set up above.
        if (mInterviews == null) {
            finish();
            return;
        }
        lvInterviewDetail.setAdapter(new InterviewAdpater(this, mInterviews));
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * Bound to the whole left title area, so a tap anywhere on it closes the screen.
     */
    @OnClick(R.id.ll_title_left)
    public void onViewClicked() {
        finish();
    }

}
