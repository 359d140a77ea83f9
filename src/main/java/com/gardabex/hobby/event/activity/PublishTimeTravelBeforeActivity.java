/*
 * Offers labelled choices for the preparation time of a travel event and returns the chosen label
 * to the calling screen. After ButterKnife binds the views, every tap goes through onViewClicked.
 * Most choices put that TextView's text under INTENT_TAG, set RESULT_OK and finish. The date
 * choice instead opens CustomDateActivity and closes this screen without setting a result.
 */
package com.gardabex.hobby.event.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.contract.PublishTravelPrepareTimeContract;
import com.gardabex.hobby.event.presenter.PublishTravelPrepareTimePresenter;

/**
 * @desc 发表事件活动：旅行准备时间设置
 */
public class PublishTimeTravelBeforeActivity extends HobbyBaseActivity<PublishTravelPrepareTimeContract.Presenter>
        implements PublishTravelPrepareTimeContract.View {

    /**
     * Extra key for the returned label text; it is the same string that
     * PublishTimeTravelAfterActivity writes as a literal.
     */
    public final static String INTENT_TAG = "intent_tag";
    public final static String INTENT_TAG_TWO = "intent_tag_two";

    @BindView(R.id.dialog_cl)
    RelativeLayout dialogCl;
    @BindView(R.id.time_cancel_tv)
    TextView timeCancelTv;
    @BindView(R.id.weekend_tv)
    TextView weekendTv;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.no_limit_time_tv)
    TextView noLimitTimeTv;
    @BindView(R.id.tv_walk_freedom)
    TextView tvWalkFreedom;

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_time_travel_before;
    }

    @Override
    protected void initView() {
        // Binds the @BindView fields and attaches the @OnClick handler; before this, the fields
        // are null.
        ButterKnife.bind(this);


    }

    @Override
    public PublishTravelPrepareTimeContract.Presenter initPresenter() {
        return new PublishTravelPrepareTimePresenter(this);
    }

    @Override
    public void updateView() {

    }


    @OnClick({R.id.date_tv, R.id.weekend_tv, R.id.tv_discuss, R.id.tv_walk_freedom, R.id.no_limit_time_tv, R.id
            .time_cancel_tv, R.id.dialog_cl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
            case R.id.time_cancel_tv:
                finish();
                break;
            case R.id.weekend_tv:
                Intent intentWeekend = new Intent();
                intentWeekend.putExtra(INTENT_TAG, weekendTv.getText().toString());
                setResult(RESULT_OK, intentWeekend);
                finish();
                break;
            case R.id.date_tv:
                // Uses startActivity, not startActivityForResult, and this screen then finishes
                // without setResult. The original caller therefore gets RESULT_CANCELED, and
                // nothing picked in CustomDateActivity comes back through this activity's result.
                Intent intentDate = new Intent(this, CustomDateActivity.class);
                startActivity(intentDate);
                finish();
                break;
            case R.id.no_limit_time_tv:
                Intent intentLimit = new Intent();
                // The returned value is the label text as displayed, so it follows whatever string
                // the layout shows.
                intentLimit.putExtra(INTENT_TAG, noLimitTimeTv.getText().toString());
                setResult(RESULT_OK, intentLimit);
                finish();
                break;
            case R.id.tv_discuss:
                Intent intentDiscuss = new Intent();
                intentDiscuss.putExtra(INTENT_TAG, tvDiscuss.getText().toString());
                setResult(RESULT_OK, intentDiscuss);
                finish();
                break;
            case R.id.tv_walk_freedom:
                Intent intentWalkFreedom = new Intent();
                intentWalkFreedom.putExtra(INTENT_TAG, tvWalkFreedom.getText().toString());
                setResult(RESULT_OK, intentWalkFreedom);
                finish();
                break;
            // The dialog_cl root container lands here, so tapping it does nothing.
            default:
                break;
        }
    }
}
