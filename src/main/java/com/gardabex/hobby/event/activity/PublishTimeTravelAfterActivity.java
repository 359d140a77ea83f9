/*
 * Offers a fixed set of labelled choices for when a travel event is finished and hands the chosen
 * label back to whichever screen started it. Views are bound by ButterKnife in initView, and all
 * taps go through onViewClicked. A choice puts that TextView's current text into a new Intent
 * under the "intent_tag" extra, sets RESULT_OK and finishes. Cancel finishes with no result. The
 * presenter is created with this activity as its view, but no method here calls into it.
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
import com.gardabex.hobby.event.contract.PublishTravelDoneTimeContract;
import com.gardabex.hobby.event.presenter.PublishTravelDoneTimePresenter;

/**
 * @desc 发表事件活动：旅行完成时间设置
 */
public class PublishTimeTravelAfterActivity extends HobbyBaseActivity<PublishTravelDoneTimeContract.Presenter> implements
        PublishTravelDoneTimeContract.View {

    @BindView(R.id.dialog_cl)
    RelativeLayout dialogCl;
    @BindView(R.id.time_cancel_tv)
    TextView timeCancelTv;
    @BindView(R.id.tv_if_cant_return)
    TextView tvIfCantReturn;
    @BindView(R.id.weekend_tv)
    TextView weekendTv;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.no_limit_time_tv)
    TextView noLimitTimeTv;
    @BindView(R.id.tv_if_return)
    TextView tvIfReturn;
    @BindView(R.id.tv_walk_freedom)
    TextView tvWalkFreedom;

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_time_travel_after;
    }

    @Override
    protected void initView() {
        // Must run before any tap is handled: until bind, the @BindView fields are null and the
        // @OnClick listener is not attached.
        ButterKnife.bind(this);
        
    }

    @Override
    public PublishTravelDoneTimeContract.Presenter initPresenter() {
        // The presenter receives this activity as its view.
        return new PublishTravelDoneTimePresenter(this);
    }

    @Override
    public void updateView() {

    }


    /**
     * One handler for nine ids; the switch on view.getId() picks the action.
     */
    @OnClick({R.id.date_tv, R.id.tv_if_cant_return,R.id.tv_if_return, R.id.weekend_tv, R.id.tv_discuss,
            R.id.tv_walk_freedom,R.id.no_limit_time_tv, R.id.time_cancel_tv, R.id.dialog_cl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No setResult here, so under Android's default the caller gets RESULT_CANCELED with
            // null data and can tell cancel apart from a choice.
            case R.id.time_cancel_tv:
                finish();
                break;
            case R.id.tv_if_cant_return:
                // The returned value is the label's visible text, not an id, so editing the string
                // shown in the layout changes what the caller receives; the key matches
                // PublishTimeTravelBeforeActivity.INTENT_TAG, so callers can read both screens the
                // same way.
                Intent intentIfCantReturn = new Intent();
                intentIfCantReturn.putExtra("intent_tag",tvIfCantReturn.getText().toString());
                // setResult must come before finish() so the result is delivered as this activity
                // closes.
                setResult(RESULT_OK, intentIfCantReturn);
                finish();
                break;
            case R.id.weekend_tv:
                Intent intentCantReturn = new Intent();
                intentCantReturn.putExtra("intent_tag",weekendTv.getText().toString());
                setResult(RESULT_OK, intentCantReturn);
                finish();
                break;
            case R.id.date_tv:
                Intent intentCustom = new Intent();
                intentCustom.putExtra("intent_tag",dateTv.getText().toString());
                setResult(RESULT_OK, intentCustom);
                finish();
                break;
            case R.id.no_limit_time_tv:
                Intent intentLimit = new Intent();
                intentLimit.putExtra("intent_tag",noLimitTimeTv.getText().toString());
                setResult(RESULT_OK, intentLimit);
                finish();
                break;
            case R.id.tv_discuss:
                Intent intentDiscuss = new Intent();
                intentDiscuss.putExtra("intent_tag", tvDiscuss.getText().toString());
                setResult(RESULT_OK, intentDiscuss);
                finish();
                break;
            case R.id.tv_if_return:
                Intent intentReturn = new Intent();
                intentReturn.putExtra("intent_tag", tvIfReturn.getText().toString());
                setResult(RESULT_OK, intentReturn);
                finish();
                break;
            case R.id.tv_walk_freedom:
                Intent intentWalkFreedom = new Intent();
                intentWalkFreedom.putExtra("intent_tag", tvWalkFreedom.getText().toString());
                setResult(RESULT_OK, intentWalkFreedom);
                finish();
                break;
            // Reached by dialog_cl; the tap is swallowed with no result and no finish.
            default:
                break;
        }
    }

}
