/*
 * Shows the user's wallet (diamond balance, star coins, glamour, star value and membership) and
 * lets the user buy diamond packages through Alipay or WeChat Pay. Each onResume asks the
 * presenter for account info and the package list. The results come back through the contract View
 * callbacks, which fill the views and cache the diamond and coin balances in shared preferences. A
 * purchase runs in a fixed order: a package tap stores mBalance and opens RechargeDialog, and the
 * chosen channel sets payType and cash and requests an order. getPayOrderSuccess then stores
 * orderId and starts the matching SDK, and the success handlers read orderId, mBalance and cash
 * for order notification and analytics.
 */
package com.gardabex.hobby.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyPayBaseActivity;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.home.activity.membercenter.MemberCenterActivity;
import com.gardabex.hobby.home.adapter.viewholder.DiamondViewHolder;
import com.gardabex.hobby.home.bean.BalanceBean;
import com.gardabex.hobby.home.bean.GlamourDetailBean;
import com.gardabex.hobby.home.bean.GlamourDetailItemBean;
import com.gardabex.hobby.home.bean.PayOrderBean;
import com.gardabex.hobby.home.bean.ResponseBuyCoinBean;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;
import com.gardabex.hobby.home.bean.ResponseStarValueBean;
import com.gardabex.hobby.home.bean.StarCoinBean;
import com.gardabex.hobby.home.contract.CashAccountMainContract;
import com.gardabex.hobby.home.dialog.RechargeDialog;
import com.gardabex.hobby.home.presenter.CashAccountMainPresenter;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;
import com.gardabex.hobby.thirdManage.utils.StringUtils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.widget.SingleButtonDialog;
import com.valvivio.share.model.PlatformActionListener;
import com.valvivio.share.wechat.WechatPayManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CashAccountActivity extends HobbyPayBaseActivity<CashAccountMainContract.Prestenter> implements CashAccountMainContract.View {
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
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.tv_left_diamond)
    TextView tv_left_diamond;
    @BindView(R.id.iv_cash_consume_switch)
    ImageView ivCashConsumeSwitch;
    @BindView(R.id.rl_glamour)
    RelativeLayout rl_glamour;
    @BindView(R.id.rl_star_coin)
    RelativeLayout rl_star_coin;
    @BindView(R.id.rl_star_value)
    RelativeLayout rl_star_value;
    @BindView(R.id.rl_watch_vip)
    RelativeLayout rl_watch_vip;
    @BindView(R.id.tv_is_vip)
    TextView tvIsVip;
    @BindView(R.id.tv_glamour_help)
    TextView tvGlamourHelp;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_star_coin)
    TextView tvStarCoin;
    @BindView(R.id.tv_meilizhi)
    TextView tvMeilizhi;
    @BindView(R.id.tv_star_value)
    TextView tvStarValue;
    @BindView(R.id.tv_starValue_help)
    TextView tvStarValueHelp;
    @BindView(R.id.tv_vip_tip)
    TextView tvVipTip;
    @BindView(R.id.tv_chat_consume_priority)
    TextView tvChatConsumePriority;
    @BindView(R.id.iv_watch_vip)
    ImageView ivWatchVip;
    @BindView(R.id.iv_star_coin)
    ImageView ivStarCoin;
    @BindView(R.id.iv_meilizhi)
    ImageView ivMeilizhi;
    @BindView(R.id.iv_star_value)
    ImageView ivStarValue;
    @BindView(R.id.iv_circle_chat_consume)
    ImageView ivCircleChatConsume;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Holds the diamond packages. It is created in initView and refilled by getDiamondListSuccess,
     * so initView must run before the list callback arrives.
     */
    private RecyclerArrayAdapter<BalanceBean> adapter;

    private ResponseLoginBean bean;
    /**
     * Order id from the last getPayOrderSuccess. It stays empty until an order has been created
     * and is reported to TalkingData when a payment succeeds.
     */
    private String orderId = "";
    /**
     * Channel of the pending order: 1 for Alipay, 2 for WeChat. It is set in the recharge dialog
     * before the order request so that getPayOrderSuccess can pick the SDK, and it stays 0 until a
     * channel is chosen.
     */
    private int payType;
    /**
     * Amount used only in the TDManagerXy success event; the order itself is requested with the
     * package's price.
     */
    private float cash;
    /**
     * Package the user last tapped. Both payment success handlers read its price, so
     * reChargeCallBack must have set it before any payment completes.
     */
    private BalanceBean mBalance;

    /**
     * Starts the screen with no extras and no intent flags, so the caller's context must be able
     * to start an activity on its own task, as an Activity can.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CashAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_cash_account;
    }

    /**
     * Binds the views, shows the back icon, title and right-hand detail entry, and sets up the
     * package list with a transparent zero-height divider that skips the last item. Each row is a
     * DiamondViewHolder wired to reChargeCallBack, which is how a tap on a package reaches the
     * payment flow.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvCenter.setText("账户");
        tvTitleRight.setText("明细");
        //初始化列表的一些属性及item的装饰
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(0), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<BalanceBean>(this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new DiamondViewHolder(parent, reChargeCallBack);
            }
        });
    }

    /**
     * Runs on every return to the screen, so balances and packages are requested again after the
     * user comes back from a purchase, membership or detail screen. The cached login bean is
     * re-read each time from shared preferences under the key start_user_register_info.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        mPresenter.getUserAccountMainInfo();
        mPresenter.getDiamondList();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public CashAccountMainContract.Prestenter initPresenter() {
        return new CashAccountMainPresenter(this, this);
    }

    /**
     * Row callback from DiamondViewHolder. It remembers the package for the later success
     * handlers, then opens the channel chooser; nothing is ordered until a channel is picked in
     * that dialog.
     */
    private DiamondViewHolder.ReChargeCallBack reChargeCallBack = new DiamondViewHolder.ReChargeCallBack() {
        @Override
        public void recharge(BalanceBean balanceBean) {
            mBalance = balanceBean;
            MMLog.i("price == " + mBalance.price);
            showPayChatDialog(CashAccountActivity.this, balanceBean);
        }
    };

    /**
     * The chat-consumption switch flips its selected state at once and sends the new method:
     * turning it on sends 1 and turning it off sends 2. This matches
     * getUserAccountMainInfoSuccess, which shows the switch selected only when priorityFee is 1.
     * tv_center is registered here but has no case, so tapping the title does nothing.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_center, R.id.tv_title_right, R.id.iv_cash_consume_switch, R.id.tv_glamour_help, R.id.rl_glamour, R.id.rl_star_coin, R.id.rl_star_value, R.id.rl_watch_vip, R.id.tv_starValue_help, R.id.tv_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_cash_consume_switch:
                if (ivCashConsumeSwitch.isSelected()) {
                    ivCashConsumeSwitch.setSelected(false);
                    mPresenter.setChatPayMethod(2);

                } else {
                    ivCashConsumeSwitch.setSelected(true);
                    mPresenter.setChatPayMethod(1);

                }
                break;
            case R.id.rl_glamour: {
                GlamourActivity.launch(this);
                break;
            }
            case R.id.rl_star_coin:
                StarCoinActivity.launch(this);
                break;
            case R.id.rl_star_value:
                StarValueActivity.launch(this);
                break;
            case R.id.rl_watch_vip:
                readyGo(MemberCenterActivity.class);
                break;
            case R.id.tv_title_right:
                PayRecordActivity.start(this);
                break;
            case R.id.tv_glamour_help:
                showGlamourHelpDialog(this);
                break;
            case R.id.tv_question:
                showChatConsumeDialog(this);
                break;
            case R.id.tv_starValue_help:
                showStarValueHelpDialog(this);
                break;
        }
    }

    /**
     * Fills the four balance labels and mirrors the switch from priorityFee. The membership texts
     * change only when memberFlag is above 0; for non-members they keep whatever text they already
     * had.
     */
    @Override
    public void getUserAccountMainInfoSuccess(ResponseAcountLeftCashBean responseAcountLeftCashBean) {
        tv_left_diamond.setText(responseAcountLeftCashBean.balanceDiamond + "");
        tvStarCoin.setText("星币：" + responseAcountLeftCashBean.coin);
        tvMeilizhi.setText("魅力值：" + responseAcountLeftCashBean.totalGlamour);
        tvStarValue.setText("星光值：" + responseAcountLeftCashBean.star);

        if (responseAcountLeftCashBean != null && responseAcountLeftCashBean.memberFlag > 0) {
            // memberExpiredDate is parsed as a long before formatting, so it must hold only digits
            // whenever memberFlag is set.
            String caracterDateStr = CalendarUtils.getCaracterDateStr(Long.parseLong(responseAcountLeftCashBean.memberExpiredDate));
            tvIsVip.setText("您已是会员");
            tvVipTip.setText("会员到期时间：" + caracterDateStr);
            tvVipTip.setTextColor(this.getResources().getColor(R.color.text_filter_five_color));
        }
        if (responseAcountLeftCashBean != null && responseAcountLeftCashBean.priorityFee == 1) {
            ivCashConsumeSwitch.setSelected(true);
        } else {
            ivCashConsumeSwitch.setSelected(false);
        }
        MMLog.i("responseAcountLeftCashBean == " + responseAcountLeftCashBean.balanceDiamond);
        // The diamond and coin balances are cached in shared preferences as well as shown on
        // screen.
        HobbySharedPreferences.setBalanceDiamond(responseAcountLeftCashBean.balanceDiamond);
        HobbySharedPreferences.setBalanceCoin(responseAcountLeftCashBean.coin);
    }

    /**
     * A null or empty list shows view_empty through setError and leaves the current items as they
     * are. Otherwise the adapter is cleared before adding, so repeated onResume refreshes replace
     * the rows instead of appending duplicates.
     */
    @Override
    public void getDiamondListSuccess(List<BalanceBean> balanceBeanList) {
        if (CollectionUtils.isEmpty(balanceBeanList)) {
            adapter.setError(R.layout.view_empty);
        } else {
            adapter.clear();
            adapter.addAll(balanceBeanList);
        }
    }

    /**
     * Contract callbacks that this screen does not drive are left empty; the shared View interface
     * requires them.
     */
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

    /**
     * Second step of a purchase: it keeps orderId for the success handlers and hands the server's
     * sdkInfo to the SDK chosen by payType. If payType is neither 1 nor 2, the order id is stored
     * but no payment starts.
     */
    @Override
    public void getPayOrderSuccess(PayOrderBean payOrderBean) {
        orderId = payOrderBean.orderId;
        if (payType == 1) {
            requestAlipay(payOrderBean.sdkInfo);
        } else if (payType == 2) {
            requestWxinpay(payOrderBean.sdkInfo);
        }
    }

    @Override
    public void notifyOrderSuccess() {
    }

    @Override
    public void buyStarCoinFromValueSuccess(ResponseBuyCoinBean responseBuyCoinBean) {
    }

    @Override
    public void buyVipFromValueSuccess(ResponseBuyCoinBean responseBuyCoinBean) {
    }

    /**
     * Only confirms the change; the switch was already flipped in onViewClicked before the
     * request.
     */
    @Override
    public void setChatPayMethodSuccess(SendGiftBean sendGiftBean) {
        MainThreadPostUtils.toast("聊天消费设置成功");
    }

    @Override
    public void getGlamourDetailResponse(GlamourDetailBean bean) {
    }

    @Override
    public void getGlamourDetailItemResponse(ArrayList<GlamourDetailItemBean> beans) {
    }

    /**
     * Inflates dialog_chat_consume into a single-button dialog whose OK listener adds no action of
     * its own. The glamour and star-value help dialogs below follow the same pattern with their
     * own layouts.
     */
    private void showChatConsumeDialog(Activity context) {
        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_chat_consume, null);
        builder.setContentView(layout);
        builder.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).create().show();

    }

    private void showGlamourHelpDialog(Activity context) {
        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_glamour_help, null);
        builder.setContentView(layout);
        builder.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).create().show();

    }

    private void showStarValueHelpDialog(Activity context) {
        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_star_value_help, null);
        builder.setContentView(layout);
        builder.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).create().show();

    }

    private void showPayChatDialog(Context context, final BalanceBean balanceBean) {
        RechargeDialog.Builder builder = new RechargeDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_recharge, null);
        builder.setContentView(layout);
        builder.setOkButton(new RechargeDialog.Onclick() {
            @Override
            public void onClick(String type) {
                // cash is derived for analytics only: a price below 100 gives 0.01, otherwise
                // price / 100, so a price of 600 gives 6. The presenter always receives the raw
                // diamond count and price.
                if (balanceBean.price < 100) {
                    cash = 0.01f;
                } else {
                    cash = balanceBean.price / 100;
                }
                // The dialog reports the channel as the string weixin or alipay; any other string
                // leaves payType unchanged and requests no order.
                if (type.equals("weixin")) {
                    payType = 2;
                    mPresenter.getPayOrder(balanceBean.diamond, payType, balanceBean.price);
                } else if (type.equals("alipay")) {
                    payType = 1;
                    mPresenter.getPayOrder(balanceBean.diamond, payType, balanceBean.price);
                }
            }
        }).create().show();
    }


    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The result string
     * is then posted to mHandler as message 0 instead of touching views from the worker thread.
     */
    protected void requestAlipay(final String tn) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CashAccountActivity.this);
                String result = alipay.pay(tn);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Parses sdkInfo as a JSON object and passes its appid, partnerid, prepayid, package,
     * noncestr, timestamp and sign fields to WechatPayManager. The outcome comes back through
     * mPayListener.
     */
    protected void requestWxinpay(String tn) {
        WechatPayManager payManager = new WechatPayManager(this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(tn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        payManager.pay(StringUtils.getJsonValue(jsonObject, "appid"), StringUtils.getJsonValue(jsonObject, "partnerid"), StringUtils.getJsonValue(jsonObject, "prepayid"), StringUtils.getJsonValue(jsonObject, "package"), StringUtils.getJsonValue(jsonObject, "noncestr"), StringUtils.getJsonValue(jsonObject, "timestamp"), StringUtils.getJsonValue(jsonObject, "sign"), mPayListener);
    }

    /**
     * WeChat outcome handler. On success it notifies the server via notifyOrder, shows a toast,
     * and reports the payment to TalkingData with orderId and mBalance.price and to TDManagerXy
     * with cash. Error and cancel both show the same failure toast.
     */
    private PlatformActionListener mPayListener = new PlatformActionListener() {

        @Override
        public void onComplete(Bundle userInfo) {
            mPresenter.notifyOrder();
            MainThreadPostUtils.toast(getResources().getString(R.string.msg_cash_in_success));
            // initData only calls the base implementation here; the visible balances are requested
            // again on the next onResume.
            initData();
            TalkingDataAppCpa.onPay(AccountManager.getInstance().getAccount().id, orderId, mBalance.price, "CNY", "微信支付");
            TDManagerXy.onEvent("微信充值成功", "" + cash);
        }

        @Override
        public void onError() {
            MainThreadPostUtils.toast(getResources().getString(R.string.msg_pay_failed));
        }

        @Override
        public void onCancel() {
            MainThreadPostUtils.toast(getResources().getString(R.string.msg_pay_failed));
        }

    };

    /**
     * Alipay counterpart of mPayListener. A true flag repeats the same notify, toast and analytics
     * steps with the Alipay label; otherwise the tips text is shown in a short toast.
     */
    @Override
    protected void payResult(Boolean flag, String tips) {
        if (flag) {
            mPresenter.notifyOrder();
            MainThreadPostUtils.toast("支付成功");
            initData();
            TalkingDataAppCpa.onPay(AccountManager.getInstance().getAccount().id, orderId, mBalance.price, "CNY", "Alipay");
            TDManagerXy.onEvent("支付宝充值成功", "" + cash);
        } else {
            Toast.makeText(this, "支付遇到问题:(" + tips + ")", Toast.LENGTH_SHORT).show();
        }
    }

}
