/*
 * Shows two totals from a summary response and a paged list of detail items below them. initData
 * asks the presenter for the summary. getGlamourDetailResponse fills the two totals and then
 * requests page 1, whose result arrives in getGlamourDetailItemResponse. Paging state is shared
 * through page, size, isRefresh and itemBeans: pull-to-refresh goes back to page 1 and replaces
 * the rows, while the adapter's load-more callback advances the page and appends rows. Of the
 * contract callbacks, only the two detail responses do anything here; the others are empty.
 */
package com.gardabex.hobby.home.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.home.adapter.GlamourDetailItemHolder;
import com.gardabex.hobby.home.bean.BalanceBean;
import com.gardabex.hobby.home.bean.GlamourDetailBean;
import com.gardabex.hobby.home.bean.GlamourDetailItemBean;
import com.gardabex.hobby.home.bean.PayOrderBean;
import com.gardabex.hobby.home.bean.ResponseBuyCoinBean;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;
import com.gardabex.hobby.home.bean.ResponseStarValueBean;
import com.gardabex.hobby.home.bean.StarCoinBean;
import com.gardabex.hobby.home.contract.CashAccountMainContract;
import com.gardabex.hobby.home.presenter.CashAccountMainPresenter;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 我的魅力-收益明细-提现
 */

public class GlamourDetailActivity extends HobbyBaseActivity<CashAccountMainContract.Prestenter> implements CashAccountMainContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;

    @BindView(R.id.tv_center)
    TextView tvCenter;

    @BindView(R.id.tvHadWithdrawal)
    TextView tvHadWithdrawal;

    @BindView(R.id.tvCanWithdrawal)
    TextView tvCanWithdrawal;

    @BindView(R.id.recycleView)
    EasyRecyclerView recycleView;

    /**
     * Builds each row with GlamourDetailItemHolder; created in initListener, so nothing may touch
     * it before initView runs.
     */
    private RecyclerArrayAdapter<GlamourDetailItemBean>  adapter;

    /**
     * 是否是第一次加载，加载更多
     */
    private boolean isRefresh = true;

    /**
     * One-based page number: onRefresh resets it to 1, and load-more increments it before
     * requesting.
     */
    private int page = 1;

    /**
     * Serves both as the requested page size and as the "more pages" test: a batch of exactly 20
     * means another page may follow.
     */
    private int size = 20;

    /**
     * Holds only the most recent batch, not the whole list, so the load-more check looks at the
     * last page alone.
     */
    private ArrayList<GlamourDetailItemBean>  itemBeans;

    @Override
    protected int initContentView() {
        return R.layout.activity_glamour_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A transparent 1dp gap between rows with no side padding; setDrawLastItem(false) leaves
        // no gap after the final row.
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(1), 0, 0);
        itemDecoration.setDrawLastItem(false);

        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("收益明细");

        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(itemDecoration);

        initListener();
    }

    private void initListener() {

        adapter = new RecyclerArrayAdapter<GlamourDetailItemBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GlamourDetailItemHolder(parent);
            }
        };

        // The progress view shows until the adapter receives data. The refresh listener routes
        // pull-to-refresh to onRefresh.
        recycleView.setAdapterWithProgress(adapter);
        recycleView.setRefreshListener(this);

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // 判断是否需要加载更多
                if(!ValidatesUtil.isEmpty(itemBeans) && itemBeans.size() == size){
                    isRefresh = false;
                    page = page + 1;
                    mPresenter.getGlamourDetailItem(page, size);
                }else{
                    adapter.stopMore();
                    adapter.setNoMore(R.layout.view_nomore);
                }
            }

            @Override
            public void onMoreClick() {
                // Only marks the next result as an append; it starts no request by itself.
                isRefresh = false;
            }
        });

        // Sets the no-more footer in advance so it can show when the adapter is told to stop.
        adapter.setNoMore(R.layout.view_nomore);

        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the load chain; the item list is requested only after this summary response
        // arrives.
        mPresenter.getGlamourDetail();
    }

    @Override
    public CashAccountMainContract.Prestenter initPresenter() {
        return new CashAccountMainPresenter(this, this);
    }

    @Override
    public void getUserAccountMainInfoSuccess(ResponseAcountLeftCashBean responseAcountLeftCashBean) {

    }

    @Override
    public void getDiamondListSuccess(List<BalanceBean> balanceBeanList) {

    }

    @Override
    public void getPayOrderSuccess(PayOrderBean payOrderBean) {

    }

    @Override
    public void notifyOrderSuccess() {

    }

    @Override
    public void getStarCoinSuccess(List<StarCoinBean> starCoinBeanList) {

    }

    @Override
    public void getLeftDiamondAndCoinSuccess(ResponseAcountLeftCashBean responseAcountLeftCashBean) {

    }

    @Override
    public void buyStarCoinSuccess(ResponseBuyCoinBean responseBuyCoinBean) {

    }

    @Override
    public void getGlamourAndGiftListSuccess(ResponseGlamourBean responseGlamourBean) {

    }

    @Override
    public void glamourCashOutSuccess(SendGiftBean sendGiftBean) {

    }

    @Override
    public void getStarValuePageSuccess(ResponseStarValueBean responseStarValueBean) {

    }

    @Override
    public void buyStarCoinFromValueSuccess(ResponseBuyCoinBean responseBuyCoinBean) {

    }

    @Override
    public void buyVipFromValueSuccess(ResponseBuyCoinBean responseBuyCoinBean) {

    }

    @Override
    public void setChatPayMethodSuccess(SendGiftBean sendGiftBean) {

    }

    @Override
    public void getGlamourDetailResponse(GlamourDetailBean bean) {
        // A null bean leaves both totals unchanged, but the page request below still runs.
        if(!ValidatesUtil.isNull(bean)){
            tvHadWithdrawal.setText(bean.sumWithdrawCash);
            tvCanWithdrawal.setText(bean.sumUnWithDrawCash);
        }

        mPresenter.getGlamourDetailItem(page, size);
    }

    @Override
    public void getGlamourDetailItemResponse(ArrayList<GlamourDetailItemBean> beans) {
        // isRefresh picks replace or append. On a refresh, clearing first stops the old rows from
        // staying above the new page.
        this.itemBeans = beans;
        if(!ValidatesUtil.isEmpty(beans)){
            if(isRefresh){
                adapter.clear();
                adapter.addAll(beans);
            }else {
                adapter.addAll(beans);
            }
        }else {
            // An empty refresh clears the list and shows the empty layout. An empty load-more only
            // stops the footer and keeps the existing rows.
            if(isRefresh){
                adapter.clear();
                recycleView.setEmptyView(R.layout.view_empty);
                recycleView.showEmpty();
            }else {
                adapter.stopMore();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Setting the flags before the request makes the incoming page replace the list rather
        // than append to it.
        isRefresh = true;
        page = 1;

        mPresenter.getGlamourDetailItem(page, size);
    }
}
