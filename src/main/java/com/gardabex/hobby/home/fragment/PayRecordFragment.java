/*
 * Shows one category of payment records as a paged list with pull-to-refresh. The category comes
 * from the "sub_type" argument. initData maps it to a record-type code and sends that to the
 * presenter with the current page index and a page size of 20. The presenter answers through
 * getPayRecordListSuccess, whose rows are appended to the adapter, so pages pile up on screen.
 * Showing the load-more footer moves to the next page and requests again, while a refresh empties
 * the adapter and starts again from page 1.
 */
package com.gardabex.hobby.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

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
import com.gardabex.hobby.event.adapter.viewholder.PersonViewHolder;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.adapter.viewholder.PayRecordViewHolder;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;
import com.gardabex.hobby.home.bean.ResponsePayRecordBean;
import com.gardabex.hobby.home.contract.EventManagerContract;
import com.gardabex.hobby.home.presenter.EventManagerPresenter;
import com.gardabex.hobby.utils.MMLog;

import java.util.ArrayList;
import java.util.List;

public class PayRecordFragment extends HobbyBaseFragment<EventManagerContract.Prestenter> implements EventManagerContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * One-based page number of the next request; the load-more footer raises it and a refresh
     * resets it to 1.
     */
    private int PAGE_INDEX = 1;
    private int PAGE_COUNT = 20;

    private List<ResponseClassifyEventsBean> emptyResponseClassifyEventsBeans = new ArrayList<>();

    private List<ResponsePayRecordBean> mResponsePayRecordBean = new ArrayList<>();

    private List<ResponseGlamourBean.GiftsEntity> mGiftsEntityList = new ArrayList<>();

    private PersonViewHolder.CloseActivity closeActivity;
    private int sub_type;


    {
        closeActivity = new PersonViewHolder.CloseActivity() {
            @Override
            public void close() {

            }

            @Override
            public void itemClick(int pos, ResponseClassifyEventsBean person) {

            }

            @Override
            public void clickLike(int activityId, int hasAdd, ResponseClassifyEventsBean responseClassifyEventsBean) {

            }
        };
    }

    private RecyclerArrayAdapter<Object> adapter;

    /**
     * The bundle should carry "sub_type" as 0, 1 or 2; without a bundle or key, initData falls
     * back to category 0.
     */
    public static PayRecordFragment getInstance(Bundle bundle) {
        PayRecordFragment eventManagerFragment = new PayRecordFragment();
        eventManagerFragment.setArguments(bundle);
        return eventManagerFragment;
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
        // Binding must happen before initView, which uses recyclerView, and the unbinder kept here
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        initView();
        initData();
    }

    private void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(0, (int) DensityUtils.dp2px(0), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshListener(this);

        // Every row gets a PayRecordViewHolder whatever the type of its data, since viewType is
        // ignored.
        adapter = new RecyclerArrayAdapter<Object>(getActivity()) {



            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

                    return new PayRecordViewHolder(parent);
                }

        };
        recyclerView.setAdapterWithProgress(adapter);
        // The adapter starts from whatever mResponsePayRecordBean holds, which is empty on first
        // inflation.
        adapter.addAll(mResponsePayRecordBean);
        adapter.setNoMore(R.layout.view_nomore);
        // onMoreShow fires when the load-more footer comes into view. For example, after page 1
        // has loaded, scrolling to the footer makes PAGE_INDEX 2 and asks for records 21 to 40.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                PAGE_INDEX++;
                initData();
            }

            @Override
            public void onMoreClick() {

            }
        });
    }

    private void initData() {
        // Arguments are read again on every call, so sub_type keeps its field default of 0 when
        // there is no bundle.
        Bundle bundles = this.getArguments();
        if (bundles != null) {
            sub_type = bundles.getInt("sub_type", 0);
        }

        // Maps the category to the code sent to the presenter: 0 sends 2, 1 sends 1 and 2 sends 3.
        // Any other value sends no request, so the list stays empty.
        if (sub_type ==0 ) {
            mPresenter.getPayRecordList(PAGE_INDEX, 2, PAGE_COUNT);

        } else if (sub_type == 1) {
            mPresenter.getPayRecordList(PAGE_INDEX, 1, PAGE_COUNT);
        } else if (sub_type == 2) {
            mPresenter.getPayRecordList(PAGE_INDEX, 3, PAGE_COUNT);
        }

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
    public void getMyEventSuccess(List<ResponseClassifyEventsBean> responseClassifyEventsBeans) {
        MMLog.i("getMyEventSuccess", "getMyEventSuccess == " + responseClassifyEventsBeans.size());
    }

    @Override
    public void getMyAttendEventSuccess(List<ResponseClassifyEventsBean> responseClassifyEventsBeans) {
    }

    @Override
    public void getPayRecordListSuccess(List<ResponsePayRecordBean> responsePayRecordBean) {
        // The field holds only the latest page, but the adapter is not cleared here, so each page
        // is added after the rows already shown.
        mResponsePayRecordBean.clear();
        mResponsePayRecordBean.addAll(responsePayRecordBean);
        adapter.addAll(mResponsePayRecordBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getReceiveGiftListSuccess(ResponseGlamourBean responseGlamourBean) {
        // Gifts are appended to the same adapter as payment records and are shown through the same
        // view holder.
        List<ResponseGlamourBean.GiftsEntity> gifts = responseGlamourBean.gifts;
        mGiftsEntityList.clear();
        mGiftsEntityList.addAll(gifts);
        adapter.addAll(mGiftsEntityList);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {
        // Rows are cleared before the page is reset, so page 1 is not appended to stale rows.
        adapter.removeAll();
        PAGE_INDEX = 1;
        initData();
        if (sub_type == 0) {

        } else if (sub_type == 1) {

        }
    }
}
