/*
 * Hosts PersonalTopicFragment for the user id passed in the launch intent, with a title that
 * depends on whether that id belongs to the logged-in account. The activity has no presenter. Its
 * only own logic is title handling, back navigation and adding the fragment once. On destroy it
 * posts a RefreshTopicBean on EventBus so that subscribers can react.
 */
package com.gardabex.hobby.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.account.AccountManager;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.personal.bean.RefreshTopicBean;
import com.gardabex.hobby.personal.fragment.PersonalTopicFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布过的话题列表
 *
 */
public class PersonalTopicActivity extends HobbyBaseActivity {


    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.fl_personal_topic)
    FrameLayout flPersonalTopic;
    private String userId;

    /**
     * Stores the id under the same extra key that MoodsListActivity uses, and initData reads that
     * same key back.
     */
    public static void launch(Context mContext, String userId) {
        Intent intent = new Intent(mContext, PersonalTopicActivity.class);
        intent.putExtra("moods_list_userId", userId);
        mContext.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_topic;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("moods_list_userId");
            if (userId.equals(AccountManager.getInstance().getAccount().id)) {
                tvCenter.setText("我的话题");
            } else {
                tvCenter.setText("TA的话题");
            }
        }
        addFragment();

    }


    /**
     * Returning null means this screen has no presenter.
     */
    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * Six title ids route clicks here, but only iv_title_left closes the screen. Clicks on the
     * other five fall through the switch and do nothing.
     */
    @OnClick({R.id.ll_title_right, R.id.iv_title_left, R.id.ll_title_left, R.id.tv_title_left, R.id.tv_title_right, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    private void addFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Skips adding when the container already holds a fragment, for example one restored by
        // the FragmentManager after the activity is recreated, so no second copy is stacked on
        // top.
        if (fm.findFragmentById(R.id.fl_personal_topic) != null) {
            return;
        }
        FragmentTransaction tr = fm.beginTransaction();
        PersonalTopicFragment tabBasic = PersonalTopicFragment.newInstance(userId);
        tr.add(R.id.fl_personal_topic, tabBasic);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost that the add may be missing if the activity is later restored from that saved
        // state.
        tr.commitAllowingStateLoss();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, including recreation after a configuration change, so any
        // registered subscriber receives it each time.
        RefreshTopicBean bean=new RefreshTopicBean();
        EventBus.getDefault().post(bean);
    }
}
