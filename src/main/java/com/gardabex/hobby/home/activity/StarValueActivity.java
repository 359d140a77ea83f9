/*
 * Shows the user's star value balance and one list that mixes coin packages, VIP packages and an
 * event row, all paid for with star value. initData asks the presenter for the page.
 * getStarValuePageSuccess puts the balance in the header and flattens coinItems, vipItems and
 * activityTopCoin into mList in that order. The adapter then picks a view holder by each item's
 * class. Tapping a coin or VIP row asks the presenter to buy it with star value; the success
 * callbacks show a toast and update only the header from the response. Tapping the event row opens
 * EventManagerActivity instead.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyPayBaseActivity;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.home.adapter.viewholder.StarEventTopViewHolder;
import com.gardabex.hobby.home.adapter.viewholder.StarValueViewHolder;
import com.gardabex.hobby.home.adapter.viewholder.StarVipViewHolder;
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
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;

import java.util.ArrayList;
import java.util.List;

/**
 * 星光值
 */

public class StarValueActivity extends HobbyPayBaseActivity<CashAccountMainContract.Prestenter> implements CashAccountMainContract.View
        , SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.tv_left_diamond)
    TextView tvLeftDiamond;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Holds the same items as mList in the same order; getViewType reads mList by adapter
     * position, so the two must always be refilled together.
     */
    private RecyclerArrayAdapter<Object> adapter;
    /**
     * View type codes returned by getViewType and checked in OnCreateViewHolder; only their being
     * distinct matters.
     */
    private static final int FIRST_VIEW_TYPE = 1;
    private static final int SECOND_VIEW_TYPE = 2;
    private static final int THIRD_VIEW_TYPE = 3;
    /**
     * The flattened page items, rebuilt on each page load; the adapter's view type lookup indexes
     * into this list.
     */
    private List<Object> mList = new ArrayList<>();
    /**
     * Coin rows pass their coin amount and star value to the presenter's buyStarCoinFromValue.
     */
    private StarValueViewHolder.ReChargeCallBack reChargeCallBack = new StarValueViewHolder.ReChargeCallBack() {
        @Override
        public void recharge(ResponseStarValueBean.CoinItemsEntity balanceBean) {
            mPresenter.buyStarCoinFromValue(balanceBean.coin, balanceBean.star);
        }
    };
    /**
     * VIP rows pass their duration and star value to the presenter's buyVipFromValue.
     */
    private StarVipViewHolder.ReChargeCallBack reChargeCallBack2 = new StarVipViewHolder.ReChargeCallBack() {
        @Override
        public void recharge(ResponseStarValueBean.VipItemsEntity balanceBean) {
            mPresenter.buyVipFromValue(balanceBean.duration, balanceBean.star);
        }
    }; private StarEventTopViewHolder.ReChargeCallBack reChargeCallBack3 = new StarEventTopViewHolder.ReChargeCallBack() {
        @Override
        public void recharge(String balanceBean) {
            // The String argument is ignored; tapping the event row only opens
            // EventManagerActivity.
            EventManagerActivity.start(StarValueActivity.this);
        }
    };
    /**
     * The latest page response, replaced on each load.
     */
    private ResponseStarValueBean mResponseStarValueBean;

    public static void launch(Context context) {
        Intent intent = new Intent(context, StarValueActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_star_value;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        // Tapping the right title text opens the deal record screen through onViewClicked.
        tvTitleRight.setText("交易记录");
        tvCenter.setText("星光值");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(0, (int) DensityUtils.dp2px(0), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshListener(this);
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<Object>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Any item that is neither a coin item nor a VIP item, which here is the
                // activityTopCoin entry, gets the event holder with reChargeCallBack3.
                return viewType == FIRST_VIEW_TYPE ? new StarValueViewHolder(parent, reChargeCallBack)
                        : viewType == SECOND_VIEW_TYPE ? new StarVipViewHolder(parent, reChargeCallBack2)
                        : new StarEventTopViewHolder(parent, reChargeCallBack3);
            }

            @Override
            public int getViewType(int position) {
                // Example: with 2 coinItems and 3 vipItems, positions 0–1 give FIRST_VIEW_TYPE,
                // positions 2–4 give SECOND_VIEW_TYPE, and position 5 (the activityTopCoin entry)
                // falls through to THIRD_VIEW_TYPE.
                return mList.get(position) instanceof ResponseStarValueBean.CoinItemsEntity ? FIRST_VIEW_TYPE
                        : mList.get(position) instanceof ResponseStarValueBean.VipItemsEntity ? SECOND_VIEW_TYPE : THIRD_VIEW_TYPE;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // One request brings the balance and all three item groups; it runs again on refresh.
        mPresenter.getStarValuePage();
    }

    @Override
    public CashAccountMainContract.Prestenter initPresenter() {
        return new CashAccountMainPresenter(this, this);
    }


    @OnClick({R.id.iv_title_left, R.id.tv_center, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_center:
                break;
            case R.id.tv_title_right:
                DealRecordActivity.launch(this);
                break;
        }
    }

    /**
     * Callbacks this screen does not use are left empty, because the shared View contract requires
     * every one of them to exist.
     */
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
        // Handled the same way as on the star coin screen: show a toast, then reload the whole
        // page.
        MainThreadPostUtils.toast("星币购买成功");
        initData();
    }


    @Override
    public void getGlamourAndGiftListSuccess(ResponseGlamourBean responseGlamourBean) {

    }

    @Override
    public void glamourCashOutSuccess(SendGiftBean sendGiftBean) {

    }

    @Override
    public void getStarValuePageSuccess(ResponseStarValueBean responseStarValueBean) {
        // The header shows the star value; appending an empty string makes setText treat it as
        // text rather than as a resource id.
        mResponseStarValueBean = responseStarValueBean;
        tvLeftDiamond.setText(responseStarValueBean.star + "");
        // Order matters: coin items first, VIP items next and the event entry last, which fixes
        // both the row order on screen and the positions getViewType sees.
        mList.clear();
        mList.addAll(responseStarValueBean.coinItems);
        mList.addAll(responseStarValueBean.vipItems);
        mList.add(responseStarValueBean.activityTopCoin);
        if (CollectionUtils.isEmpty(mList)) {
            adapter.setError(com.gardabex.hobby.R.layout.view_empty);
        } else {
            // Clearing first makes a reload replace the rows instead of appending to the previous
            // ones.
            adapter.clear();
            adapter.addAll(mList);
        }
    }

    @Override
    public void buyStarCoinFromValueSuccess(ResponseBuyCoinBean responseBuyCoinBean) {
        MainThreadPostUtils.toast("星币购买成功");
        // Only the header balance is updated from the response; the list keeps its current rows.
        tvLeftDiamond.setText(responseBuyCoinBean.star + "");
    }

    @Override
    public void buyVipFromValueSuccess(ResponseBuyCoinBean responseBuyCoinBean) {
        MainThreadPostUtils.toast("会员购买成功");
        // Passes a category string and a label string to TDManagerXy.onEvent before the balance is
        // updated.
        TDManagerXy.onEvent("购买会员", "星光值购买会员");
        tvLeftDiamond.setText(responseBuyCoinBean.star + "");
    }

    @Override
    public void setChatPayMethodSuccess(SendGiftBean sendGiftBean) {

    }

    @Override
    public void getGlamourDetailResponse(GlamourDetailBean bean) {

    }

    @Override
    public void getGlamourDetailItemResponse(ArrayList<GlamourDetailItemBean> beans) {

    }


    @Override
    public void onRefresh() {
        // Refresh refetches the whole page through initData.
        initData();
    }


}
