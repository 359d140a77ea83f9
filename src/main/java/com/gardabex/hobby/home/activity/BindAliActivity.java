/*
 * Shows a screen for binding or unbinding an Alipay account, started through launch with two
 * string extras. initData reads those extras into cashAccount and cashAccountName, fills the two
 * EditTexts with masked forms and switches the certain/uncertain icons. Clicking iv_certain checks
 * both fields and passes them to the presenter's bindAli, and clicking iv_uncertain calls
 * unbindAli. The presenter reports back through bindAliSuccess or unbindAliSuccess, and each of
 * these updates the icons and closes the screen.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.contract.BindAliContract;
import com.gardabex.hobby.home.presenter.BindAliPresenter;

/**
 * 绑定支付宝
 */

public class BindAliActivity extends HobbyBaseActivity<BindAliContract.Prestenter> implements BindAliContract.View {
    /**
     * These extra keys are shared by launch and initData. initData reads KEY_CASH_ACCOUNT into
     * cashAccountName and KEY_CASH_ACCOUNT_NAME into cashAccount, so changing either side changes
     * which value ends up in which field.
     */
    private static final String KEY_CASH_ACCOUNT = "key_cash_account";
    private static final String KEY_CASH_ACCOUNT_NAME = "key_cash_account_name";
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
    EditText tvLeftStarCoinNumber;
    @BindView(R.id.iv_left_star_coin2)
    ImageView ivLeftStarCoin2;
    @BindView(R.id.tv_left_star_coin2)
    TextView tvLeftStarCoin2;
    @BindView(R.id.tv_left_star_coin_number2)
    EditText tvLeftStarCoinNumber2;
    @BindView(R.id.iv_certain)
    ImageView ivCertain;
    @BindView(R.id.iv_uncertain)
    ImageView ivUncertain;

    /**
     * Both are set once in initData from the launch intent, and either may be null when its extra
     * was not supplied, which the isEmpty checks allow for.
     */
    private String cashAccount;
    private String cashAccountName;

    /**
     * 启动
     */
    public static void launch(Context context, String cashAccount, String cashAccountName) {
        Intent intent = new Intent(context, BindAliActivity.class);
        intent.putExtra(KEY_CASH_ACCOUNT, cashAccount);
        intent.putExtra(KEY_CASH_ACCOUNT_NAME, cashAccountName);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_bind_ali;
    }

    @Override
    protected void initView() {
        // This must run before the visibility calls below, because the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("绑定支付宝");

    }

    @Override
    protected void initData() {
        super.initData();
        cashAccountName = getIntent().getStringExtra(KEY_CASH_ACCOUNT);
        cashAccount = getIntent().getStringExtra(KEY_CASH_ACCOUNT_NAME);
        // The form is put into its bound state only when an account exists: the uncertain icon,
        // which triggers unbinding, is shown and the certain icon is hidden.
        if (TextUtils.isEmpty(cashAccount) == false) {
            ivUncertain.setVisibility(View.VISIBLE);
            ivCertain.setVisibility(View.GONE);
            // Everything but the last character is masked. For example "abcd" has the prefix
            // "abc", so the field shows "····d"; replace swaps every occurrence of that prefix.
            String firstString = cashAccount.substring(0, cashAccount.length() - 1);
            String secondString = cashAccount.replace(firstString, "····");
            tvLeftStarCoinNumber
                    .setText(secondString);
            // Any string accepted by checkPhone has at least seven characters, so substring(3, 7)
            // stays in range. For example "13812345678" has "1234" masked and shows "138····5678".
            if (TextUtils.isEmpty(cashAccountName) == false && checkPhone(cashAccountName) == true) {
                String firstString1 = cashAccountName.substring(3, 7);
                String secondString1 = cashAccountName.replace(firstString1, "····");
                tvLeftStarCoinNumber2
                        .setText(secondString1);
            }
            if (TextUtils.isEmpty(cashAccountName) == false && checkMail(cashAccountName) == true) {
                int p = cashAccountName.indexOf("@");
                String firstString1 = cashAccountName.substring(0, p);
                String secondString1 = cashAccountName.replace(firstString1, "····");
                tvLeftStarCoinNumber2
                        .setText(secondString1);
            }
        }
    }

    @Override
    public BindAliContract.Prestenter initPresenter() {
        return new BindAliPresenter(this, this);
    }


    @Override
    public void bindAliSuccess() {
        MainThreadPostUtils.toast("绑定成功");
        ivUncertain.setVisibility(View.VISIBLE);
        ivCertain.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void unbindAliSuccess() {
        MainThreadPostUtils.toast("解除绑定成功");
        ivUncertain.setVisibility(View.GONE);
        ivCertain.setVisibility(View.VISIBLE);
        tvLeftStarCoinNumber.setText("");
        tvLeftStarCoinNumber2.setText("");
        finish();
    }

    @OnClick({R.id.iv_certain, R.id.iv_title_left, R.id.iv_uncertain, R.id.tv_center})
    public void onViewClicked(View view) {
        // tv_center is routed to this handler but has no case, so clicks on it do nothing.
        switch (view.getId()) {
            case R.id.iv_certain:
                bindAliAccount();
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_uncertain:
                unbindAliAccount();
                break;
        }
    }

    /**
     * 绑定支付宝
     */
    private void bindAliAccount() {
        // The first field is taken as the real name and the second as the account. The checks run
        // in order: name, empty account, then format, and only the first failure is shown as a
        // toast.
        String userName = tvLeftStarCoinNumber.getText().toString().trim();
        String userAccount = tvLeftStarCoinNumber2.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            MainThreadPostUtils.toast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(userAccount)) {
            MainThreadPostUtils.toast("请输入正确的支付宝账号");
            return;
        }
        // The account must fully match either the mail pattern or the phone pattern. Anything
        // else, such as "abc", is rejected before the presenter is called.
        if (!TextUtils.isEmpty(userAccount) && (!checkMail(userAccount) && !checkPhone(userAccount))) {
            MainThreadPostUtils.toast("请输入正确的支付宝账号");
            return;
        }
        // The account is passed first and the name second.
        mPresenter.bindAli(userAccount, userName);
    }

    /**
     * 解除绑定支付宝
     */
    private void unbindAliAccount() {
        mPresenter.unbindAli();
    }

    /**
     *  检车邮箱是否合法
     */
    private boolean checkMail(String emailStr) {
        String REGEX_PATTERN =
                "([a-zA-Z0-9]|[_])+@([a-zA-Z0-9_-])+(\\.[a-zA-Z0-9_-]{2,}){1,}";
        return emailStr.matches(REGEX_PATTERN);
    }

    /**
     *  检测手机号是否合法
     */
    private boolean checkPhone(String tel) {
        // There are two alternatives. The first is a landline: an optional 0 with a 2–3 digit area
        // code and dash, then 7–8 digit groups starting 2–9, then an optional 1–4 digit extension.
        // The second is a mobile number: 1, then a digit 1–9, then nine digits, with an optional
        // 86 or +86 in front, for example "13812345678".
        String REGEX_PHONE_PATTERN = "((0[0-9]{2,3}(-)?)?([2-9][0-9]{6,7})+((-)?[0-9]{1,4})?)|(((\\+86)|(86))?(1)[1-9]\\d{9})";
        return tel.matches(REGEX_PHONE_PATTERN);
    }
}
