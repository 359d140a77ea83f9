/*
 * Shows the user's star coin and diamond balances and a list of star coin packages that can be
 * bought. On load and on each pull-to-refresh, initData asks the presenter for the balances and
 * for the package list. The presenter answers through the View callbacks, of which only
 * getStarCoinSuccess, getLeftDiamondAndCoinSuccess and buyStarCoinSuccess do anything here.
 * Tapping a package row fires reChargeCallBack, which asks the presenter to buy that package. A
 * successful purchase reloads both the balances and the list by running initData again.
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
import com.gardabex.hobby.home.activity.userInfo.StarUsingIntroduceActivity;
import com.gardabex.hobby.home.adapter.viewholder.StarCoinViewHolder;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 我的星币
 */

public class StarCoinActivity extends HobbyPayBaseActivity<CashAccountMainContract.Prestenter> implements CashAccountMainContract.View
        , SwipeRefreshLayout.OnRefreshListener

{
    /**
     * Views filled by ButterKnife.bind in initView; they stay null until that call, so nothing may
     * touch them earlier.
     */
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
    @BindView(R.id.iv_left_star_coin)
    ImageView ivLeftStarCoin;
    @BindView(R.id.tv_left_star_coin)
    TextView tvLeftStarCoin;
    @BindView(R.id.tv_left_star_coin_number)
    TextView tvLeftStarCoinNumber;
    @BindView(R.id.iv_left_diamond)
    ImageView ivLeftDiamond;
    @BindView(R.id.tv_left_diamond)
    TextView tvLeftDiamond;
    @BindView(R.id.tv_left_diamond_number)
    TextView tvLeftDiamondNumber;
    @BindView(R.id.iv_circle_chat_consume)
    ImageView ivCircleChatConsume;
    @BindView(R.id.tv_chat_consume_priority)
    TextView tvChatConsumePriority;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Created in initView and kept so the presenter callbacks can replace its rows; it is null
     * until initView has run.
     */
    private RecyclerArrayAdapter<StarCoinBean> adapter;
    /**
     * Shared by every StarCoinViewHolder; when a row asks to recharge, that row's coin and diamond
     * values go to the presenter's buyStarCoin.
     */
    private StarCoinViewHolder.ReChargeCallBack reChargeCallBack = new StarCoinViewHolder.ReChargeCallBack() {
        @Override
        public void recharge(StarCoinBean balanceBean) {
            mPresenter.buyStarCoin(balanceBean.coin, balanceBean.diamond);
        }
    };

    /**
     * Starts this screen with no extras, since everything it shows is fetched through the
     * presenter.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, StarCoinActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_star_coin;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every view field used below is still null until this
        // call fills it.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("用途介绍");
        tvCenter.setText("购买星币");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // A zero-height divider that skips the last item, so rows sit directly against each other.
        DividerDecoration itemDecoration = new DividerDecoration(0, (int) DensityUtils.dp2px(0), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        // Pull-to-refresh calls onRefresh, which reruns initData.
        recyclerView.setRefreshListener(this);
        // Every row holder gets the same reChargeCallBack, so a purchase from any row goes through
        // one presenter call.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<StarCoinBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new StarCoinViewHolder(parent, reChargeCallBack);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests are repeated on refresh and after each purchase, so this method must stay
        // fine to call many times.
        mPresenter.getLeftDiamondAndCoin();
        mPresenter.getStarCoin();
    }

    @Override
    public CashAccountMainContract.Prestenter initPresenter() {
        // The activity serves both as the Context and as the View the presenter reports back to.
        return new CashAccountMainPresenter(this, this);
    }


    @OnClick({R.id.iv_title_left, R.id.tv_center, R.id.tv_title_right})
    public void onViewClicked(View view) {
        // The center title is wired for clicks but does nothing; the right title text opens the
        // usage introduction screen.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_center:
                break;
            case R.id.tv_title_right:
                StarUsingIntroduceActivity.launch(this);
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
        // An empty list, as judged by CollectionUtils.isEmpty, shows the empty layout as the error
        // view. Otherwise the old rows are cleared first, so a refresh replaces the list instead
        // of appending to it.
        if (CollectionUtils.isEmpty(starCoinBeanList)) {
            adapter.setError(R.layout.view_empty);
        } else {
            adapter.clear();
            adapter.addAll(starCoinBeanList);
        }
    }

    @Override
    public void getLeftDiamondAndCoinSuccess(ResponseAcountLeftCashBean responseAcountLeftCashBean) {
        // Appending an empty string turns the value into text; passing an int straight to setText
        // would be read as a string resource id instead.
        tvLeftStarCoinNumber.setText(responseAcountLeftCashBean.coin + "");
        tvLeftDiamondNumber.setText(responseAcountLeftCashBean.balanceDiamond + "");
    }

    @Override
    public void buyStarCoinSuccess(ResponseBuyCoinBean responseBuyCoinBean) {
        // After a purchase, initData reloads both balances and the package list, so the header
        // shows the new counts.
        MainThreadPostUtils.toast("星币购买成功");
        initData();
    }


    @Override
    public void onRefresh() {
        // Refresh reloads the same two requests as the first load.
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

    }

    @Override
    public void getGlamourDetailItemResponse(ArrayList<GlamourDetailItemBean> beans) {

    }

}
