/*
 * Shows a grid of gifts for a recipient, together with the user's diamond and star-coin balances.
 * In initView the recipient extras are read and the grid is set up; if the name belongs to the
 * user, a toast is shown and the screen finishes instead. initData asks the presenter for the gift
 * list and the balance, and the presenter answers through updateView and
 * requestUserLeftCashSuccess. updateView refills the list backing the grid, keeping only type 1
 * gifts when "newtype" is "event". Tapping a gift opens a gift dialog for it, and addGift of the
 * callback returns a chosen gift as this screen's result.
 */
package com.gardabex.hobby.gift.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.gift.adapter.GiftAdapter;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.gift.contract.EventGiftContract;
import com.gardabex.hobby.gift.presenter.EventGiftPresenter;
import com.gardabex.hobby.home.activity.CashAccountActivity;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;
import com.gardabex.hobby.thirdManage.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EventSendGiftSecondActivity extends HobbyBaseActivity<EventGiftContract.Prestenter> implements EventGiftContract.View {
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
    @BindView(R.id.tv_send_gift_to_name)
    TextView tvSendGiftToName;
    @BindView(R.id.iv_send_gift_to_logo)
    MyUserPhoto ivSendGiftToLogo;
    @BindView(R.id.rl_second)
    RelativeLayout rlSecond;
    @BindView(R.id.gv_gift)
    GridView gv_gift;
    @BindView(R.id.iv_event_gender)
    ImageView ivEventGender;
    @BindView(R.id.tv_event_age)
    TextView tvEventAge;
    @BindView(R.id.iv_divider_line)
    ImageView ivDividerLine;
    @BindView(R.id.tv_left_cash)
    TextView tv_left_cash;
    @BindView(R.id.iv_recharge)
    ImageView iv_recharge;
    @BindView(R.id.tv_left_star)
    TextView tv_left_star;
    @BindView(R.id.tv_tip_one)
    TextView tvTipOne;
    @BindView(R.id.tv_tip_two)
    TextView tvTipTwo;
    @BindView(R.id.tv_send_tip)
    TextView tvSendTip;

    /**
     * The "" defaults are replaced in initView by getStringExtra, which gives null when an extra
     * is absent.
     */
    private String userName = "", userAge = "", userGender = "", userLogo = "";
    private GiftAdapter giftAdapter;
    /**
     * One help page, opened by both tip texts.
     */
    private String webUrl = "http://www.giftapp.example/article-detailapp-id-39.html";
    /**
     * Backs the grid in the same order as the adapter, so a grid position indexes straight into
     * it. It must change only together with giftAdapter.update.
     */
    private List<ResponseSysGiftBean> mResponseSysGiftBeanList = new ArrayList<>();

    /**
     * Uses the key "responseSysGiftBean", the one EventSendGiftFirstActivity reads in
     * onActivityResult.
     */
    private SendGiftCallBack sendGiftCallBack = new SendGiftCallBack() {
        @Override
        public void addGift(ResponseSysGiftBean responseSysGiftBean) {
            Intent intent = new Intent();
            intent.putExtra("responseSysGiftBean", responseSysGiftBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private ResponseSysGiftBean responseSysGiftBean;
    /**
     * A non-empty type switches the title; a newType of "event" filters the gift list. Both are
     * null when their extras are absent.
     */
    private String type = "";
    private String newType = "";

    /**
     * None of these overloads puts "newtype", so screens started through them show the whole gift
     * list.
     */
    public static void launch(Activity activity, String userName, String userAge, String userGender, String userLogo, int requestCode) {
        Intent intent = new Intent(activity, EventSendGiftSecondActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("userAge", userAge);
        intent.putExtra("userGender", userGender);
        intent.putExtra("userLogo", userLogo);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launch(Activity activity, String userName, String userAge, String userGender, String userLogo, String type, int requestCode) {
        Intent intent = new Intent(activity, EventSendGiftSecondActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("userAge", userAge);
        intent.putExtra("userGender", userGender);
        intent.putExtra("userLogo", userLogo);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * With no name extra, the recipient row is hidden in initView.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EventSendGiftSecondActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_event_send_gift_second;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        newType = getIntent().getStringExtra("newtype");
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty treats null and "" alike, so a missing type extra takes the else
        // branch.
        if (!TextUtils.isEmpty(type)) {
            tvCenter.setText("送她／他礼物");
        } else {
            tvCenter.setText("带礼物报名");
        }

        userName = getIntent().getStringExtra("userName");
        userAge = getIntent().getStringExtra("userAge");
        userGender = getIntent().getStringExtra("userGender");
        userLogo = getIntent().getStringExtra("userLogo");

        // finish() does not end this method; the else branch is what skips the setup. giftAdapter
        // therefore stays null, which is the case initData tests.
        if (Utils.isOwnByName(userName)) {
            MainThreadPostUtils.toast("自己不能给自己送礼物");
            finish();
        } else {
            giftAdapter = new GiftAdapter();
            gv_gift.setAdapter(giftAdapter);
            // No name means no recipient to show, so the whole recipient row is hidden.
            if (TextUtils.isEmpty(userName)) {
                rlSecond.setVisibility(View.GONE);
            } else {
                tvEventAge.setText(userAge);
                tvSendGiftToName.setText(userName);
                // Calling equals on the literal keeps a null gender from throwing. Only "0" picks
                // the female icon and colours; null or any other value picks the male ones.
                if ("0".equals(userGender)) {
                    ivEventGender.setImageResource(R.drawable.ic_home_sex_female);
                    tvEventAge.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                    ivSendGiftToLogo.setBorderColor(getResources().getColor(R.color.text_filter_five_color));
                } else {
                    ivEventGender.setImageResource(R.drawable.ic_home_sex_man);
                    tvEventAge.setTextColor(getResources().getColor(R.color.blue_light));
                    ivSendGiftToLogo.setBorderColor(getResources().getColor(R.color.font_blue));
                }
                Glide.with(this).load(userLogo).placeholder(R.drawable.bg_home_error).into(ivSendGiftToLogo);
            }
            gv_gift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the filtered list. For example, a full list of types 1,
                    // 2, 1 under "event" shows two gifts, and position 1 is the third gift of the
                    // full list.
                    responseSysGiftBean = mResponseSysGiftBeanList.get(position);
                    Utils.showGiftDialog(EventSendGiftSecondActivity.this, responseSysGiftBean);
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Nothing is loaded when initView finished early for one's own name and made no adapter.
        if (giftAdapter == null) {
            return;
        }
        mPresenter.loadLocalData();
        mPresenter.requestUserLeftCash();
    }

    @Override
    public EventGiftContract.Prestenter initPresenter() {
        return new EventGiftPresenter(this);
    }

    @Override
    public void updateView(List<ResponseSysGiftBean> responseSysGiftBeanList) {
        // Clearing first means that repeated calls replace the contents instead of adding
        // duplicates.
        mResponseSysGiftBeanList.clear();
        // For event sign-up only gifts of type 1 are offered
        if (!TextUtils.isEmpty(newType) && newType.equals("event")) {
            for (ResponseSysGiftBean responseSysGiftBean : responseSysGiftBeanList) {
                if (responseSysGiftBean.type == 1) {
                    mResponseSysGiftBeanList.add(responseSysGiftBean);
                }
            }
        } else {
            mResponseSysGiftBeanList.addAll(responseSysGiftBeanList);
        }
        // The adapter is given the same list object that item clicks read from, which keeps
        // positions in step.
        giftAdapter.update(mResponseSysGiftBeanList);
    }

    @Override
    public void requestUserLeftCashSuccess(ResponseAcountLeftCashBean responseAcountLeftCashBean) {
        // The text is a prefix, then the number, then a space and a two-character unit. The number
        // therefore ends exactly three characters before the end.
        String leftCash = "余额：" + responseAcountLeftCashBean.balanceDiamond + " 钻石";
        // The count of characters in the number. For example, balanceDiamond 25 gives 2, so the
        // span runs from length-5 to length-3 and covers just "25".
        int diamondSize = ("" + responseAcountLeftCashBean.balanceDiamond).length();
        SpannableString spannableString = this.setSpannableText(this, leftCash, diamondSize);

        // The number comes first here and " 星币" is three characters. For example, coin 120 gives
        // length 6, and the span 0..3 covers "120".
        String starCoin = responseAcountLeftCashBean.coin + " 星币";
        tv_left_cash.setText(spannableString);
        SpannableString spannableString1 = this.setStarSpannableText(this, starCoin);
        tv_left_star.setText(spannableString1);
    }

    /**
     * iv_send_gift_to_logo has no case below, so its clicks do nothing.
     */
    @OnClick({R.id.iv_title_right, R.id.iv_title_left, R.id.iv_send_gift_to_logo, R.id.iv_recharge, R.id.tv_tip_one, R.id.tv_tip_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_recharge:
                CashAccountActivity.launch(this);
                break;
            case R.id.tv_tip_one:
                CommonWebViewActivity.launch(this, webUrl, "送礼提醒");
                break;
            case R.id.tv_tip_two:
                CommonWebViewActivity.launch(this, webUrl, "送礼提醒");
                break;
        }
    }

    /**
     * Colours and enlarges the diamond count. The range depends on the content ending in exactly
     * three characters after the number, so changing that suffix shifts the highlight.
     */
    private SpannableString setSpannableText(Context context, String content, int diamondSize) {
        SpannableString sInfo = new SpannableString(content);
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)), content.length() - diamondSize - 3, content.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sInfo.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.event_filter_text_four_size)), content.length() - diamondSize - 3, content.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }

    /**
     * Highlights everything except the last three characters, which is the leading number when the
     * text ends in the three-character unit.
     */
    private SpannableString setStarSpannableText(Context context, String content) {
        SpannableString sInfo = new SpannableString(content);
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)), 0, content.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sInfo.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.event_filter_text_four_size)), 0, content.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }

    /**
     * Single-method hook through which a chosen gift is handed back. The activity's own
     * implementation returns the gift as the result and finishes.
     */
    public interface SendGiftCallBack {
        void addGift(ResponseSysGiftBean giftBean);
    }
}
