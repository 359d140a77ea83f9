/*
 * Lists the user's penalty records page by page in an EasyRecyclerView. initData asks
 * CreditPresenter for page PAGE_INDEX of PAGE_COUNT records for the current account, and each page
 * arrives through updateView, which appends it to the adapter. Reaching the load-more footer
 * advances PAGE_INDEX and loads again, while pull-to-refresh empties the adapter and starts over
 * from page 1. PAGE_INDEX is the state these paths share, so it must be set before initData reads
 * it.
 */
package com.gardabex.hobby.personal.activity;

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
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.PublicNumRecordsBean;
import com.gardabex.hobby.personal.activity.viewholder.CreditRcvViewholder;
import com.gardabex.hobby.personal.bean.CreditRecordBean;
import com.gardabex.hobby.personal.contract.CreditContract;
import com.gardabex.hobby.personal.presenter.CreditPresenter;

import java.util.ArrayList;
import java.util.List;

public class CreditRecordActivity extends HobbyBaseActivity<CreditContract.Presenter> implements CreditContract.View, SwipeRefreshLayout.OnRefreshListener {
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
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * 1-based page number sent with each request; only onMoreShow and onRefresh change it.
     */
    private int PAGE_INDEX = 1;
    /**
     * Records requested per page, sent as the last loadCreditRecord argument.
     */
    private int PAGE_COUNT = 20;
    /**
     * Holds only the most recent page, because updateView clears it before copying the new records
     * in.
     */
    private List<CreditRecordBean> mCreditRecordBeans = new ArrayList<>();
    private RecyclerArrayAdapter<CreditRecordBean> adapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CreditRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_credit_record;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("处罚记录");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Zero-height transparent divider, so rows sit flush, and no divider is drawn after the
        // last row.
        DividerDecoration dividerDecoration = new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(0), 0, 0);
        dividerDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setRefreshListener(this);
        adapter = new RecyclerArrayAdapter<CreditRecordBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CreditRcvViewholder(parent);
            }
        };
        // setAdapterWithProgress shows EasyRecyclerView's progress view until data arrives. The
        // addAll just after adds nothing, because the list is still empty at this point.
        recyclerView.setAdapterWithProgress(adapter);
        adapter.addAll(mCreditRecordBeans);
        adapter.setNoMore(R.layout.view_nomore);
        // view_more is the footer shown while more may load, and reaching it triggers onMoreShow.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // The increment comes first so initData asks for the next page; for example, 1
                // becomes 2 and the second block of 20 is requested.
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
        // Uses the logged-in account's id; PAGE_INDEX must already hold the page wanted.
        mPresenter.loadCreditRecord(2, AccountManager.getInstance().getAccount().id, PAGE_INDEX, PAGE_COUNT);
    }

    @Override
    public CreditContract.Presenter initPresenter() {
        return new CreditPresenter(this, this);
    }

    @OnClick({R.id.iv_title_left, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void updateView(List<CreditRecordBean> creditRecordBeans) {
        // Each new page is appended rather than swapped in. adapter.addAll adds to the rows
        // already shown, so earlier pages stay until onRefresh calls removeAll.
        mCreditRecordBeans.clear();
        mCreditRecordBeans.addAll(creditRecordBeans);
        adapter.addAll(mCreditRecordBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCredit(int credit) {

    }

    @Override
    public void addPublicNumberSuccess() {

    }

    @Override
    public void loadAddPublicNumRecordsSuccess(List<PublicNumRecordsBean> publicNumRecordsBeans) {

    }

    @Override
    public void uploadPicSucess(ArrayList<String> result) {

    }

    @Override
    public void uploadPicFail() {

    }

    @Override
    public void uploadSubNamesSucess() {

    }

    @Override
    public void onRefresh() {
        // Order matters: the adapter is emptied and the page reset to 1 before initData. Otherwise
        // the reloaded first page would be appended after stale rows, or a later page would be
        // fetched.
        adapter.removeAll();
        PAGE_INDEX = 1;
        initData();
    }
}
