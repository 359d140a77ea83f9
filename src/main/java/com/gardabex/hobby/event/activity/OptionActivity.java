/*
 * Lets the user choose between publishing a single-person event and a multi-person event. The
 * caller's credit is read from an Intent extra in initView, and the click handler checks it before
 * the multi-person flow can open. Either successful choice opens the next page and finishes this
 * one. After setup, the presenter loads local topic data, and its answer comes back through
 * updateView.
 */
package com.gardabex.hobby.event.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.TopicEntity;
import com.gardabex.hobby.event.contract.OptionContract;
import com.gardabex.hobby.event.presenter.OptionPresenter;

import java.util.List;

/**
 * 发布选项：单人活动（活动标签页）或多人活动（信用度不低于 21 才能发布）。
 * 调用方在 "CREDIT" 里带上信用度。
 */
public class OptionActivity extends HobbyBaseActivity<OptionContract.Presenter> implements OptionContract.View {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.menu1)
    LinearLayout menu1;
    @BindView(R.id.menu2)
    LinearLayout menu2;

    /**
     * Credit read from the CREDIT extra; when the extra is absent it is 0, which falls inside the
     * blocked range.
     */
    private int mCredit;

    @Override
    protected int initContentView() {
        return R.layout.activity_option;
    }

    @Override
    public OptionContract.Presenter initPresenter() {
        return new OptionPresenter(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        contentIv.setText("发布活动");
        mCredit = getIntent().getIntExtra("CREDIT", 0);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadLocalData();
    }

    @Override
    public void updateView(List<TopicEntity> topicList) {
    }

    @OnClick({R.id.back_iv, R.id.menu1, R.id.menu2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.menu1:
                startActivity(new Intent(this, EventTagActivity.class));
                // Finishing right after starting the next page keeps this chooser out of the back
                // stack.
                finish();
                break;
            case R.id.menu2:
                // 与首页发布菜单相同：信用度 20 及以下不能发布多人活动
                if (mCredit <= 20) {
                    // Credit 21 or more continues to EventManyPeoplePreActivity; 20, or the
                    // default 0, stops here with this toast and the page stays open.
                    MainThreadPostUtils.toast("您信用度较低，无法发布多人活动，请提高信用度后再发布");
                    return;
                }
                EventManyPeoplePreActivity.launch(this);
                finish();
                break;
        }
    }
}
