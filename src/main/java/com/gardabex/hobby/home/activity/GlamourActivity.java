/*
 * Shows the signed-in user's glamour total, the gifts behind it and the Alipay account cash-outs
 * go to, and sends cash-out requests. initData, run again on every onResume, draws the cached
 * avatar and asks the presenter for account info and the glamour and gift list; the success
 * callbacks fill the views and store amount, cashAccount and cashAccountName. The apply button
 * reads those fields: without a bound account it opens a TwoButtonDialog, otherwise a cash-out
 * dialog whose input is checked against amount before glamourCashOut is sent. Many callbacks of
 * the shared contract are left empty here.
 */
package com.gardabex.hobby.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.reflect.TypeToken;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyPayBaseActivity;
import com.gardabex.hobby.event.dialog.TwoButtonDialog;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.home.adapter.GlamourAdapter;
import com.gardabex.hobby.home.bean.BalanceBean;
import com.gardabex.hobby.home.bean.GlamourDetailBean;
import com.gardabex.hobby.home.bean.GlamourDetailItemBean;
import com.gardabex.hobby.home.bean.PayOrderBean;
import com.gardabex.hobby.home.bean.ResponseBuyCoinBean;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;
import com.gardabex.hobby.home.bean.ResponseStarValueBean;
import com.gardabex.hobby.home.bean.StarCoinBean;
import com.gardabex.hobby.home.contract.CashAccountMainContract;
import com.gardabex.hobby.home.dialog.CashOutDialog;
import com.gardabex.hobby.home.presenter.CashAccountMainPresenter;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class GlamourActivity extends HobbyPayBaseActivity<CashAccountMainContract.Prestenter> implements CashAccountMainContract.View {
    private GlamourAdapter giftAdapter;
    /**
     * Glamour available to cash out, set in getGlamourAndGiftListSuccess; both the apply button
     * and the dialog check against it.
     */
    private int amount;
    @BindView(R.id.iv_divider_line)
    ImageView ivDividerLine;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.rl_second)
    RelativeLayout rlSecond;
    @BindView(R.id.iv_send_gift_to_logo)
    MyUserPhoto ivSendGiftToLogo;
    @BindView(R.id.tv_send_gift_to_name)
    TextView tvSendGiftToName;
    @BindView(R.id.tv_send_gift_to_name_num)
    TextView tvSendGiftToNameNum;
    @BindView(R.id.gv_gift)
    GridView gvGift;
    @BindView(R.id.iv_apply)
    ImageView ivApply;

    /**
     * Total glamour from the account-info reply, the same value shown in tvSendGiftToNameNum.
     */
    private int glamourAmount;
    /**
     * Empty or null means no Alipay account is bound; this picks the apply path and the
     * title-right text.
     */
    private String cashAccount;
    private String cashAccountName;

    /**
     * Starts the screen with no extras; everything is loaded in initData.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, GlamourActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_glamour;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvCenter.setText("魅力值");
        giftAdapter = new GlamourAdapter();
        gvGift.setAdapter(giftAdapter);
    }

    @Override
    protected void onResume() {
        // Reloading on each resume refreshes the totals and the bound account after returning from
        // BindAliActivity or the detail screen.
        super.onResume();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The avatar comes from the login info cached under "start_user_register_info"; if nothing
        // is cached the avatar is left as it is.
        ResponseLoginBean responseLoginBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info",
                new TypeToken<ResponseLoginBean>() {
                }.getType());
        if (!ValidatesUtil.isNull(responseLoginBean)) {
            // gender 0 picks the woman placeholder and the text_filter_five_color border; any
            // other value picks the man placeholder and the font_blue border.
            Glide.with(this).load(responseLoginBean.userIcon)
                    .placeholder(responseLoginBean.gender == 0 ? R.drawable.ic_photo_moren_woman_circle : R.drawable.ic_photo_moren_man_circle)
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 1)).into(ivSendGiftToLogo);
            if (responseLoginBean.gender != 0) {
                ivSendGiftToLogo.setBorderColor(getResources().getColor(R.color.font_blue));
            } else {
                ivSendGiftToLogo.setBorderColor(getResources().getColor(R.color.text_filter_five_color));
            }
        }
        // The two requests run independently, and their replies reach
        // getUserAccountMainInfoSuccess and getGlamourAndGiftListSuccess in whatever order they
        // return.
        mPresenter.getUserAccountMainInfo();
        mPresenter.getGlamourAndGiftList();
    }


    @Override
    public CashAccountMainContract.Prestenter initPresenter() {
        return new CashAccountMainPresenter(this, this);
    }

    @Override
    public void getUserAccountMainInfoSuccess(ResponseAcountLeftCashBean responseAcountLeftCashBean) {
        // Appending "" turns the int into text; an int passed alone to setText would be read as a
        // string resource id.
        tvSendGiftToNameNum.setText(responseAcountLeftCashBean.totalGlamour + "");
        glamourAmount = responseAcountLeftCashBean.totalGlamour;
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
        // The title-right label only reflects whether an account is bound; tapping it opens the
        // binding screen either way.
        if (!TextUtils.isEmpty(responseGlamourBean.cashAccount)) {
            tvTitleRight.setText("已绑定支付宝");
        } else {
            tvTitleRight.setText("绑定支付宝");
        }
        cashAccount = responseGlamourBean.cashAccount;
        cashAccountName = responseGlamourBean.cashAccountName;
        giftAdapter.update(responseGlamourBean.gifts);
        this.amount = responseGlamourBean.glamour;
    }

    @Override
    public void glamourCashOutSuccess(SendGiftBean sendGiftBean) {
        MainThreadPostUtils.toast("提现申请成功");
        // Reloads so the lowered balance and updated list show after a cash-out.
        initData();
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
    public void setChatPayMethodSuccess(SendGiftBean giftBean) {

    }

    @Override
    public void getGlamourDetailResponse(GlamourDetailBean amount) {

    }

    @Override
    public void getGlamourDetailItemResponse(ArrayList<GlamourDetailItemBean> list) {

    }

    @OnClick({R.id.iv_title_left, R.id.tv_center, R.id.iv_apply, R.id.tv_title_right, R.id.tv_detail})
    public void onViewClicked(View view) {
        // tv_center is bound in the annotation but has no case, so taps on it do nothing.
        switch (view.getId()) {
            case R.id.iv_apply:
                if (!TextUtils.isEmpty(cashAccount)) {
                    // Checks the balance before opening the dialog, so a user below 1500 never
                    // sees it.
                    if (amount < 1500) {
                        MainThreadPostUtils.toast("提现最低魅力值为1500");
                        return;
                    }
                    showCashOutDialog(this, "当前最多可提现" + amount + "魅力值");
                } else {
                    // Without a bound account the cash-out dialog is not offered.
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
                    twoButtonDialog.show();
                }
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_detail:
                readyGo(GlamourDetailActivity.class);
                break;
            case R.id.tv_title_right:
                // Passes the current account and name, which are empty or null when nothing is
                // bound yet.
                BindAliActivity.launch(this, cashAccount, cashAccountName);
                break;
        }
    }

    /**
     * Builds the CashOutDialog from the dialog_glamour_cash_out layout with a message showing the
     * current maximum; the OK callback checks the entered amount.
     */
    private void showCashOutDialog(Activity context, String message) {
        CashOutDialog.Builder builder = new CashOutDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_glamour_cash_out, null);
        builder.setContentView(view);
        builder.setMessage(message).setOkButton(new CashOutDialog.Builder.ClickCallBack() {
            @Override
            public void clickCallBack(int amount) {
                // Checks run in order and stop at the first failure: zero, below the 1500 minimum,
                // above the available amount, not a multiple of 100. With 2000 available, 1550
                // fails only the last check, 2100 fails the balance check, and 1600 is sent.
                if (amount == 0) {
                    MainThreadPostUtils.toast("请输入提现魅力值");
                } else if (amount < 1500) {
                    MainThreadPostUtils.toast("提现最低魅力值为1500");
                } else if (GlamourActivity.this.amount < amount) {
                    MainThreadPostUtils.toast("提现魅力值不足");
                } else if (amount % 100 != 0) {
                    MainThreadPostUtils.toast("提现魅力值需要为100的整数倍");
                } else {
                    mPresenter.glamourCashOut(amount);
                }
            }
        }).create().show();
    }
}
