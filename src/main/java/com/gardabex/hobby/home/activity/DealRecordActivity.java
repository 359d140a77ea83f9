/*
 * Shows a paged list of transaction records in an EasyRecyclerView. initView builds the list, its
 * adapter and the footers. initData asks the presenter for page PAGE_INDEX of PAGE_COUNT items.
 * getPayRecordListSuccess appends each page that arrives to the adapter. Showing the load-more
 * footer moves on to the next page, and pull-to-refresh empties the list and starts again at page
 * 1. The adapter is created in initView, so results must not arrive before initView has run.
 */
package com.gardabex.hobby.home.activity;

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
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.adapter.viewholder.StarRecordViewHolder;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;
import com.gardabex.hobby.home.bean.ResponsePayRecordBean;
import com.gardabex.hobby.home.contract.EventManagerContract;
import com.gardabex.hobby.home.presenter.EventManagerPresenter;

import java.util.ArrayList;
import java.util.List;

public class DealRecordActivity extends HobbyBaseActivity<EventManagerContract.Prestenter> implements EventManagerContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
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
    private RecyclerArrayAdapter<ResponsePayRecordBean> adapter;
    /**
     * One-based page number; onMoreShow raises it and onRefresh sets it back to 1.
     */
    private int PAGE_INDEX = 1;
    /**
     * Number of records asked for on each page.
     */
    private int PAGE_COUNT = 20;
    /**
     * Starts the screen without extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, DealRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Holds only the most recent page; it is cleared each time a result arrives.
     */
    private List<ResponsePayRecordBean> mResponsePayRecordBean= new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_deal_record;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("交易记录");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // A fully transparent colour with a height of 0 dp, so the decoration leaves no visible
        // line between rows.
        DividerDecoration itemDecoration = new DividerDecoration(Color.parseColor("#00000000"), (int) DensityUtils.dp2px(0), 0, 0);
        //设置不需要绘制最后一条item的下分隔线
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        // A pull-down gesture calls onRefresh below.
        recyclerView.setRefreshListener(this);
        adapter = new RecyclerArrayAdapter<ResponsePayRecordBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new StarRecordViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);

        // The buffer is still empty here, so this line adds no rows.
        adapter.addAll(mResponsePayRecordBean);

        // Footer shown when there is nothing more to load.
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Raises the page before loading, so a footer shown after page 1 asks for page 2.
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
        // Requests page PAGE_INDEX with PAGE_COUNT items; the middle argument is always 0.
        mPresenter.getStarRecordList(PAGE_INDEX,0, PAGE_COUNT);
    }

    @Override
    public EventManagerContract.Prestenter initPresenter() {
        return new EventManagerPresenter(this, this);
    }

    @Override
    public void getMyEventSuccess(List<ResponseClassifyEventsBean> responseClassifyEventsBeans) {

    }

    @Override
    public void getMyAttendEventSuccess(List<ResponseClassifyEventsBean> responseClassifyEventsBeans) {

    }

    @Override
    public void getPayRecordListSuccess(List<ResponsePayRecordBean> responsePayRecordBean) {
        // The buffer is emptied and refilled with the new page, then its contents are appended to
        // the adapter. Pages therefore build up in the adapter: two 20-item pages leave 40 rows.
        mResponsePayRecordBean.clear();
        mResponsePayRecordBean.addAll(responsePayRecordBean);
        adapter.addAll(mResponsePayRecordBean);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getReceiveGiftListSuccess(ResponseGlamourBean responseGlamourBean) {

    }

    /**
     * tv_center is bound here but falls into the default case, so clicking it does nothing.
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
    public void onRefresh() {
        // Empties the adapter before page 1 is reloaded, so the refreshed page is not appended
        // after the old rows.
        adapter.removeAll();
        PAGE_INDEX = 1;
        initData();
    }
}
