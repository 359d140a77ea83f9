/*
 * Offers the time choices for publishing an event and returns the user's pick through EventBus
 * instead of an activity result. Each preset option posts a sticky PublishTimeSelectBean holding
 * that option's trimmed label and closes the screen. The date option opens CustomDateActivity
 * instead, and the cancel option or any touch on the outer container simply closes. A non-empty
 * "performance" extra shortens the list by hiding the no-limit option, its two divider lines and
 * the weekend option.
 */
package com.gardabex.hobby.event.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.PublishTimeSelectBean;
import com.gardabex.hobby.event.bean.TopicEntity;
import com.gardabex.hobby.event.contract.PublishTimeContract;
import com.gardabex.hobby.event.presenter.PublishTimePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布活动时间
 */

public class PublishTimeDialogActivity extends HobbyBaseActivity<PublishTimeContract.Presenter>
        implements View.OnTouchListener, PublishTimeContract.View {
    @BindView(R.id.dialog_cl)
    RelativeLayout dialogCl;
    @BindView(R.id.tv_walk_freedom)
    TextView tvWalkFreedom;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.weekend_tv)
    TextView weekendTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.time_cancel_tv)
    TextView timeCancelTv;
    @BindView(R.id.no_limit_time_tv)
    TextView noLimitTimeTv;
    @BindView(R.id.no_limit_time_iv_line)
    View no_limit_time_iv_line;
    @BindView(R.id.no_limit_time_iv_line_one)
    View no_limit_time_iv_line_one;

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_time_dialog;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Any touch on the outer container closes the screen; see onTouch.
        dialogCl.setOnTouchListener(this);
        String performance = getIntent().getStringExtra("performance");
        if (!TextUtils.isEmpty(performance)) {
            noLimitTimeTv.setVisibility(View.GONE);
            no_limit_time_iv_line.setVisibility(View.GONE);
            no_limit_time_iv_line_one.setVisibility(View.GONE);
            weekendTv.setVisibility(View.GONE);
        }
    }

    @Override
    public PublishTimeContract.Presenter initPresenter() {
        return new PublishTimePresenter(this);
    }

    /**
     * Closes on the first touch event of any kind. Returning false leaves the event unconsumed, so
     * other handlers can still see it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        finish();
        return false;
    }

    /**
     * Required by the contract; this screen does not use the topic list.
     */
    @Override
    public void updateView(List<TopicEntity> list) {

    }

    /**
     * dialog_cl is listed here but has no case below, so touches on it are handled only by
     * onTouch.
     */
    @OnClick({R.id.no_limit_time_tv, R.id.weekend_tv, R.id.date_tv, R.id.time_cancel_tv, R.id.dialog_cl, R.id.tv_discuss, R.id.tv_walk_freedom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_walk_freedom:
                PublishTimeSelectBean bean = new PublishTimeSelectBean();
                // The value sent is the label text itself, so the subscriber receives whatever the
                // layout shows for this option.
                bean.time = tvWalkFreedom.getText().toString().trim();
                // A sticky post keeps the bean in EventBus, so a subscriber that registers after
                // this screen has closed still receives it.
                EventBus.getDefault().postSticky(bean);
                finish();
                break;
            case R.id.tv_discuss:
                PublishTimeSelectBean timeSelectBean = new PublishTimeSelectBean();
                timeSelectBean.time = tvDiscuss.getText().toString().trim();
                EventBus.getDefault().postSticky(timeSelectBean);
                finish();
                break;
            case R.id.weekend_tv:
                PublishTimeSelectBean weekBean = new PublishTimeSelectBean();
                weekBean.time = weekendTv.getText().toString().trim();
                EventBus.getDefault().postSticky(weekBean);
                finish();
                break;
            case R.id.date_tv:
                // Nothing is returned to this screen; it finishes right after starting the custom
                // date screen.
                Intent i = new Intent(PublishTimeDialogActivity.this, CustomDateActivity.class);
                startActivity(i);
                finish();
                break;
            case R.id.no_limit_time_tv:
                PublishTimeSelectBean noLimitTimeBean = new PublishTimeSelectBean();
                noLimitTimeBean.time = noLimitTimeTv.getText().toString().trim();
                EventBus.getDefault().postSticky(noLimitTimeBean);
                finish();
                break;
            // Closes without posting anything, so subscribers keep any earlier sticky time
            // selection.
            case R.id.time_cancel_tv:
                finish();
                break;
        }
    }
}
