/*
 * Shows a paged, pull-to-refresh list of items for one category and the current account, loaded
 * through the presenter in pages of 20. onInflated binds the views, reads the category from the
 * arguments and the account id, then builds the list, requests page 1 and wires up refresh and
 * load-more. Refresh resets PAGE_INDEX to 1 and load-more raises it before calling initData, so
 * setDataToViewPager can use PAGE_INDEX to decide whether to replace or append rows. A row's
 * delete action stores the item in delData and opens a dialog whose three buttons report that item
 * to the presenter.
 */
package com.gardabex.hobby.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.minevan.base.account.AccountManager;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.home.adapter.common.InformationItemFragmentAdapter;
import com.gardabex.hobby.home.adapter.viewholder.InformationItemHolder;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.contract.InformationItemFragmentContract;
import com.gardabex.hobby.home.presenter.InformationItemPresenter;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.DividerGridItemDecoration;
import com.gardabex.hobby.widget.InformationDelDialog;

import java.util.ArrayList;
import java.util.List;

public class InformationItemFragment extends HobbyBaseFragment<InformationItemFragmentContract.Presenter> implements InformationItemFragmentContract
        .View, InformationItemHolder.ArticleClickCallBack, InformationDelDialog.ButtonClickCallBack {

    /**
     * Bound by ButterKnife in onInflated; the binding is released in onDestroyView.
     */
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<InformationItemBean> adapter;
    public Unbinder unbinder;

    /**
     * Read from the "categoryId" argument; getArguments() must not be null or onInflated throws.
     */
    private int categoryId;
    private String userId;

    private final int PAGE_COUNT = 20;
    private List<InformationItemBean> itemBeans = new ArrayList<>();
    /**
     * One-based page number sent with every request; refresh, load-more, refreshView and
     * setDataToViewPager all read or change it.
     */
    private int PAGE_INDEX = 1;
    /**
     * Item chosen in onDelClick, read later by the three dialog callbacks.
     */
    private InformationItemBean delData;

    @Override
    protected int initContentView() {
        return R.layout.fragment_information_layout;
    }

    @Override
    public InformationItemFragmentContract.Presenter initPresenter() {
        return new InformationItemPresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Binding has to happen before initView, which uses recyclerView.
        unbinder = ButterKnife.bind(this, contentView);
        categoryId = getArguments().getInt("categoryId");

        userId = AccountManager.getInstance().getAccount().id;

        initView();
        initData();
        initListener();
    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager
                .VERTICAL, false));
        adapter = new InformationItemFragmentAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        // Adds whatever itemBeans already holds; on first creation it is empty.
        adapter.addAll(itemBeans);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setNoMore(R.layout.view_nomore);
    }

    public void initData() {

        MMLog.i("Hobby userId =" + userId + " categoryId =" + categoryId);

        // With no account id no request is sent, so the list stays as it is and no result callback
        // follows.
        if (!TextUtils.isEmpty(userId)) {
            mPresenter.searchFavoritiesByIdOrTitle(userId, categoryId, null, PAGE_INDEX,
                    PAGE_COUNT);
        } else {
            MMLog.e("Hobby can not get the userId......");
        }
    }

    public void initListener() {
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shown rows are cleared before the request, while itemBeans is cleared only when
                // a non-empty page 1 arrives.
                adapter.removeAll();
                PAGE_INDEX = 1;
                initData();
            }
        });

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Raised before the request, so the first load-more asks for page 2.
                PAGE_INDEX++;
                initData();
            }

            @Override
            public void onMoreClick() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setDataToViewPager(List<InformationItemBean> responseObj) {
        // An empty or null result leaves the list and the shown rows as they are and stops the
        // loading footer. A non-empty result replaces all shown rows for page 1 and is appended
        // for later pages.
        if (!ValidatesUtil.isEmpty(responseObj)) {
            if (PAGE_INDEX == 1) {
                itemBeans.clear();
                adapter.removeAll();
            }
            itemBeans.addAll(responseObj);
            adapter.addAll(responseObj);
            adapter.notifyDataSetChanged();
        } else {
            MMLog.e("Hobby searchFavoritiesById get data is null...");
            adapter.stopMore();
        }
    }

    @Override
    public void refreshView() {
        // Unlike the swipe refresh, shown rows are not removed here; a non-empty page 1 replaces
        // them when it arrives in setDataToViewPager.
        PAGE_INDEX = 1;
        initData();
    }

    @Override
    public void onDelClick(InformationItemBean delData) {
        // Kept so the dialog callbacks know which item to report.
        this.delData = delData;
        InformationDelDialog.Builder builder = new InformationDelDialog.Builder(getActivity());
        builder.setButtonClickCallBack(this).create().show();
    }

    @Override
    public void onCollectClick(InformationItemBean data, int position) {

    }

    @Override
    public void onSubscribe(InformationItemBean data, int position) {

    }

    @Override
    public void onClickIgnoreThis() {
        // The three dialog choices send the same user, item id and channel id and differ only in
        // the last argument: 1, 2 or 3.
        mPresenter.refuseArticles(userId, delData.getId(), delData.getChannelId(), 1);
    }

    @Override
    public void onClickIgnoreThat() {
        mPresenter.refuseArticles(userId, delData.getId(), delData.getChannelId(), 2);
    }

    @Override
    public void onClickComplaint() {
        mPresenter.refuseArticles(userId, delData.getId(), delData.getChannelId(), 3);
    }
}
