/*
 * Shows the current user's invite records in a swipe-refresh list, or only a background image
 * instead, depending on the "sub_type" argument. Build the fragment with getInstance so the
 * arguments bundle is set. onInflated binds the views and builds the adapter, and onResume reads
 * sub_type and, for 0, clears the list and asks the presenter for page 1 with 10 rows per page.
 * Swipe refresh requests page 1 and load-more requests the next page. Every page arriving in
 * listUserInviteSuccess is appended to the adapter, and the other view callbacks do nothing.
 */
package com.gardabex.hobby.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.home.adapter.viewholder.InviteFriendViewHolder;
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
 * Acts as its own refresh listener, registered in initView.
 */
public class InviteFriendFragment extends HobbyBaseFragment<InviteFriendContract.Prestenter> implements InviteFriendContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder2;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.iv_award_bg)
    ImageView iv_award_bg;//默认背景
    Unbinder unbinder;
    Unbinder unbinder1;

    private RecyclerArrayAdapter<ListUserInviteBean> adapter;
    /**
     * One-based page sent to listUserInvite; onRefresh and list-mode initData reset it to 1, and
     * load-more raises it.
     */
    private int PAGE_INDEX = 1;
    private int PAGE_COUNT = 10;
    private List<ListUserInviteBean> mListUserInviteBeans = new ArrayList<>();
    private List<ResponseClassifyEventsBean> emptyResponseClassifyEventsBeans = new ArrayList<>();
    /**
     * 0 shows the list and 1 shows only the background image; any other value leaves visibility
     * unchanged. It starts at 0 and keeps its last value when the arguments are null.
     */
    private int sub_type;

    public static InviteFriendFragment getInstance(Bundle bundle) {
        InviteFriendFragment eventManagerFragment = new InviteFriendFragment();
        eventManagerFragment.setArguments(bundle);
        return eventManagerFragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_glamour_manager;
    }

    @Override
    public InviteFriendContract.Prestenter initPresenter() {
        return new InviteFriendPresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, contentView);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Adds a 5 dp gap between rows with no side padding, and no gap after the last row.
        DividerDecoration itemDecoration = new DividerDecoration(0, (int) DensityUtils.dp2px(5), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshListener(this);
        adapter = new RecyclerArrayAdapter<ListUserInviteBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new InviteFriendViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        adapter.addAll(mListUserInviteBeans);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Raised before the request, so the first load-more asks for page 2.
                PAGE_INDEX++;
                mPresenter.listUserInvite(PAGE_INDEX, PAGE_COUNT);
            }

            @Override
            public void onMoreClick() {

            }
        });
    }


    private void initData() {


        Bundle bundles = getArguments(); // 获取Fragment的参数Bundle
        if (bundles != null) {
            // Defaults to 0 when the key is missing, so a bundle without sub_type shows the list.
            sub_type = bundles.getInt("sub_type", 0);
        }
        if (sub_type == 0) {//0 显示列表
            iv_award_bg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            //请求邀请好友列表
            adapter.removeAll();
            // Rows are removed before page 1 is requested, so the new page is not appended after
            // the old rows.
            PAGE_INDEX = 1;
            mPresenter.listUserInvite(PAGE_INDEX, PAGE_COUNT);

        } else if (sub_type == 1) {//1 显示默认背景
            iv_award_bg.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only once. In list mode it clears the rows and
        // requests page 1 again, so after paging to page 3, a resume starts over at page 1.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onRefresh() {
        // Unlike initData, refresh ignores sub_type and always switches to the list, even when the
        // fragment was opened with sub_type 1.
        adapter.removeAll();
        PAGE_INDEX = 1;
        iv_award_bg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        mPresenter.listUserInvite(PAGE_INDEX, PAGE_COUNT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder2 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void queryRewardSuccess(RewardBean rewardBean) {

    }

    @Override
    public void queryRewardDetailSuccess(List<RewardDetailBean> rewardDetailBeanList) {

    }

    @Override
    public void receiveRewardSuccess() {

    }

    @Override
    public void listUserInviteSuccess(List<ListUserInviteBean> listUserInviteBeans) {

        // mListUserInviteBeans holds only the latest page, while the adapter keeps every page
        // because it is not cleared here. For example, after two pages of 10 rows the field holds
        // 10 rows and the adapter holds 20. An empty page adds nothing.
        mListUserInviteBeans.clear();
        mListUserInviteBeans.addAll(listUserInviteBeans);
        adapter.addAll(mListUserInviteBeans);
        adapter.notifyDataSetChanged();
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
}
