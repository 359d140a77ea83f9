/*
 * Shows a paged list of reward detail records with pull-to-refresh and load-more. initView binds
 * the views, sets the title and builds a RecyclerArrayAdapter whose rows are AwardViewHolder.
 * initData asks the presenter for page PAGE_INDEX of PAGE_COUNT records, and
 * queryRewardDetailSuccess appends the returned batch to the adapter. Scrolling to the load-more
 * footer raises PAGE_INDEX before requesting, while a refresh empties the adapter and resets
 * PAGE_INDEX to 1.
 */
package com.gardabex.hobby.home.activity.inviteFriend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.home.adapter.viewholder.AwardViewHolder;
import com.gardabex.hobby.home.bean.InviteHasBean;
import com.gardabex.hobby.home.bean.InviteUserTaskBean;
import com.gardabex.hobby.home.bean.ListUserInviteBean;
import com.gardabex.hobby.home.bean.RewardBean;
import com.gardabex.hobby.home.bean.RewardDetailBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.InviteFriendContract;
import com.gardabex.hobby.home.presenter.InviteFriendPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励明细
 */
public class AwardActivity extends HobbyBaseActivity<InviteFriendContract.Prestenter> implements InviteFriendContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<RewardDetailBean> adapter;
    /**
     * 1-based page number sent with each query; raised by the load-more footer and reset to 1 on
     * refresh.
     */
    private int PAGE_INDEX = 1;
    /**
     * Page size sent with each query.
     */
    private int PAGE_COUNT = 20;

    /**
     * Holds only the latest page: it is cleared on every success, so after page 2 arrives it holds
     * those 20 records while the adapter holds all 40.
     */
    private List<RewardDetailBean> mCreditRecordBeans = new ArrayList<>();


    /**
     * Starts the screen with no extras; everything shown comes from the presenter query.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AwardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_award;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched, since they all stay null until bind.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("奖励明细");

        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(rvLayoutManager);
        // A transparent divider of zero height with no side padding, so rows sit flush; the last
        // item gets none.
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT,
                (int) DensityUtils.dp2px(0f), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        //设置刷新事件
        recyclerView.setRefreshListener(this);
        // The adapter is assigned inside the call so the same instance is both shown by the list
        // and kept for later appends.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<RewardDetailBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AwardViewHolder(parent);
            }
        });
        // mCreditRecordBeans is still empty at this point, so this adds no rows.
        adapter.addAll(mCreditRecordBeans);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Fires when the footer scrolls into view: PAGE_INDEX goes from 1 to 2 and page 2
                // is requested.
                PAGE_INDEX++;
                initData();
            }

            @Override
            public void onMoreClick() {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the current PAGE_INDEX, so callers set it first: load-more increments it and
        // onRefresh resets it.
        mPresenter.queryRewardDetail(PAGE_INDEX, PAGE_COUNT);
    }

    @Override
    public InviteFriendContract.Prestenter initPresenter() {
        return new InviteFriendPresenter(this, this);
    }

    /**
     * tv_center clicks fall to the default branch; only the left title icon closes the screen.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void queryRewardSuccess(RewardBean rewardBean) {

    }

    @Override
    public void queryRewardDetailSuccess(List<RewardDetailBean> rewardDetailBeanList) {
        mCreditRecordBeans.clear();
        mCreditRecordBeans.addAll(rewardDetailBeanList);
        // Appends the new batch after the rows already in the adapter, which is how load-more
        // pages accumulate.
        adapter.addAll(mCreditRecordBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void receiveRewardSuccess() {

    }

    @Override
    public void listUserInviteSuccess(List<ListUserInviteBean> listUserInviteBeans) {

    }

    @Override
    public void queryInviteUserSuccess(InviteUserTaskBean inviteUserTaskBean) {

    }

    @Override
    public void hasInviteFriendSuccess(InviteHasBean inviteHasBean) {

    }

    @Override
    public void getVideoAuthSuccess(ResponseEventNumBean responseEventNumBean) {

    }

    @Override
    public void loadMeInfoSuccess(UserBasicInfo userBasicInfo) {

    }

    @Override
    public void onRefresh() {
        // Empties the adapter first because a successful query appends rather than replaces;
        // without it, refreshing would show page 1 after the old rows.
        adapter.removeAll();
        PAGE_INDEX = 1;
        initData();
    }
}
