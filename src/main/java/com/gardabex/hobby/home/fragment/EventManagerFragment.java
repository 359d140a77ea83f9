/*
 * Shows a refreshable, paged list of one user's events, either the events they published or the
 * events they attend. onInflated reads the arguments, falls back to the signed-in account's id,
 * sets up the adapter and the load-more footer, and calls loadData. The presenter answers through
 * getMyEventSuccess or getMyAttendEventSuccess, and both feed showEvents. PAGE_INDEX is the shared
 * state: refresh resets it to 1, reaching the footer advances it, and showEvents clears the list
 * only on page 1.
 */
package com.gardabex.hobby.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.minevan.base.account.AccountManager;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.event.adapter.viewholder.PersonViewHolder;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;
import com.gardabex.hobby.home.bean.ResponsePayRecordBean;
import com.gardabex.hobby.home.contract.EventManagerContract;
import com.gardabex.hobby.home.presenter.EventManagerPresenter;

import java.util.List;

/**
 * 活动管理的一页：sub_type 0 我发布的活动，1 我参加的活动；getInstance(userId) 为某个用户发布的活动。
 */
public class EventManagerFragment extends HobbyBaseFragment<EventManagerContract.Prestenter>
        implements EventManagerContract.View, SwipeRefreshLayout.OnRefreshListener {
    private static final String SUB_TYPE = "sub_type";
    private static final String USER_ID = "userId";

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * Page numbers start at 1. Only the published-events request uses them, asking for 20 items
     * per page.
     */
    private int PAGE_INDEX = 1;
    private int PAGE_COUNT = 20;
    private int sub_type;
    private String userId;
    private RecyclerArrayAdapter<ResponseClassifyEventsBean> adapter;

    /**
     * All callbacks are empty, so closing, item taps and likes inside rows do nothing on this
     * page.
     */
    private PersonViewHolder.CloseActivity closeActivity = new PersonViewHolder.CloseActivity() {
        @Override
        public void close() {
        }

        @Override
        public void itemClick(int position, ResponseClassifyEventsBean person) {
        }

        @Override
        public void clickLike(int id, int likeStatus, ResponseClassifyEventsBean person) {
        }
    };

    public static EventManagerFragment getInstance(Bundle bundle) {
        EventManagerFragment eventManagerFragment = new EventManagerFragment();
        eventManagerFragment.setArguments(bundle);
        return eventManagerFragment;
    }

    /** 某个用户发布的活动 */
    public static EventManagerFragment getInstance(String userId) {
        Bundle bundle = new Bundle();
        // Forces published-events mode for the given user.
        bundle.putInt(SUB_TYPE, 0);
        bundle.putString(USER_ID, userId);
        return getInstance(bundle);
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_event_manager;
    }

    @Override
    public EventManagerContract.Prestenter initPresenter() {
        return new EventManagerPresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, contentView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            sub_type = bundle.getInt(SUB_TYPE, 0);
            userId = bundle.getString(USER_ID);
        }
        // An empty or absent userId falls back to the logged-in account's id. With no account, it
        // stays empty and is sent as is.
        if (TextUtils.isEmpty(userId) && AccountManager.getInstance().getAccount() != null) {
            userId = AccountManager.getInstance().getAccount().id;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshListener(this);
        adapter = new RecyclerArrayAdapter<ResponseClassifyEventsBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses PersonViewHolder in the "one" mode, with the no-op callbacks
                // above.
                return new PersonViewHolder(parent, closeActivity, "one");
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Advances the page before loading, so showEvents appends instead of clearing. For
                // example, from page 1 it next asks for page 2 at size 20.
                PAGE_INDEX++;
                loadData();
            }

            @Override
            public void onMoreClick() {
            }
        });
        loadData();
    }

    private void loadData() {
        // The attend request takes no page or size, so the paging state is ignored in that mode.
        if (sub_type == 1) {
            mPresenter.getMyAttendEvent(userId);
        } else {
            RequestClassifyEventBean request = new RequestClassifyEventBean();
            request.userId = userId;
            request.page = PAGE_INDEX;
            request.size = PAGE_COUNT;
            mPresenter.getMyEvent(request);
        }
    }

    private void showEvents(List<ResponseClassifyEventsBean> list) {
        // Page 1 means a fresh load or a refresh, so old rows are dropped first. Later pages
        // append.
        if (PAGE_INDEX == 1) {
            adapter.clear();
        }
        adapter.addAll(list);
        // The empty view appears only when nothing at all is loaded, not when a later page comes
        // back empty.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getMyEventSuccess(List<ResponseClassifyEventsBean> result) {
        showEvents(result);
    }

    @Override
    public void getMyAttendEventSuccess(List<ResponseClassifyEventsBean> result) {
        // 参加的活动一次取完
        PAGE_INDEX = 1;
        // PAGE_INDEX is reset to 1 first because the footer may have advanced it, so the full
        // result replaces the old rows. stopMore then hides the load-more footer.
        showEvents(result);
        adapter.stopMore();
    }

    @Override
    public void getReceiveGiftListSuccess(ResponseGlamourBean result) {
    }

    @Override
    public void getPayRecordListSuccess(List<ResponsePayRecordBean> result) {
    }

    @Override
    public void onRefresh() {
        PAGE_INDEX = 1;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings once the view is gone, so recyclerView must not
        // be used after this point.
        unbinder.unbind();
    }
}
