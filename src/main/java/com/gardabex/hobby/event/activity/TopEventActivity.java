/*
 * Shows the user's diamond and star-coin balance and lets them choose which currency to use for
 * pinning an invitation. Each time the screen resumes, the presenter is asked for the balance. Its
 * success callback writes the balance text and, for each currency, shows either a pin button or a
 * button that opens a top-up screen. A pin button opens a confirmation dialog whose OK button sets
 * RESULT_OK with the chosen currency under "event_top_method" and finishes this activity, so the
 * value only reaches a caller that started it for a result.
 */
package com.gardabex.hobby.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.contract.TopEventContract;
import com.gardabex.hobby.event.dialog.TopEventDialog;
import com.gardabex.hobby.event.presenter.TopEventPresenter;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.home.activity.CashAccountActivity;
import com.gardabex.hobby.home.activity.StarCoinActivity;
import com.gardabex.hobby.utils.MMLog;

public class TopEventActivity extends HobbyBaseActivity<TopEventContract.Presenter> implements TopEventContract.View {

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
    @BindView(R.id.iv_character)
    ImageView ivCharacter;

    @BindView(R.id.iv_top_button)
    ImageView ivTopButton;
    @BindView(R.id.iv_top_star)
    ImageView iv_top_star;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_account_left_cash)
    TextView tvAccountLeftCash;
    @BindView(R.id.iv_get_diamond)
    ImageView ivGetDiamond;
    @BindView(R.id.iv_get_star)
    ImageView iv_get_star;

    @Override
    protected int initContentView() {
        return R.layout.activity_top_event;
    }


    @Override
    protected void initView() {
        // Binding has to happen before any @BindView field is used; the visibility and text calls
        // below would fail on unbound views otherwise.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("置顶邀约");
        // The locally stored diamond balance is only logged here; the text and buttons on screen
        // come from requestUserLeftCashSuccess.
        int balanceDiamond = HobbySharedPreferences.getBalanceDiamond();
        MMLog.i("balanceDiamond == " + balanceDiamond);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume refreshes the balance whenever the screen comes back to the
        // front, for example after returning from the top-up screens opened in onViewClicked.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.requestUserLeftCash();
    }

    @Override
    public TopEventContract.Presenter initPresenter() {
        return new TopEventPresenter(this);
    }

    @Override
    public void updateView() {

    }

    @Override
    public void requestUserLeftCashSuccess(ResponseAcountLeftCashBean responseAcountLeftCashBean) {
        // Both values come from the same response, so with 600 diamonds and 120 coins the line
        // shows 600 and 120 together.
        String account = "您的账户余额：" + responseAcountLeftCashBean.balanceDiamond + "钻石/" + responseAcountLeftCashBean.coin + "星币";
        tvAccountLeftCash.setText(account);
        // Each currency toggles a pair of buttons so exactly one of the pair is visible: with 499
        // diamonds the pin button is hidden and the get-diamond button shown, and at 500 or more
        // it is the reverse. Coins follow the same rule against 5000.
        if (responseAcountLeftCashBean.balanceDiamond >= 500) {
            ivTopButton.setVisibility(View.VISIBLE);
            ivGetDiamond.setVisibility(View.GONE);
        } else {
            ivTopButton.setVisibility(View.GONE);
            ivGetDiamond.setVisibility(View.VISIBLE);
        }
        if (responseAcountLeftCashBean.coin >= 5000) {
            iv_top_star.setVisibility(View.VISIBLE);
            iv_get_star.setVisibility(View.GONE);
        } else {
            iv_top_star.setVisibility(View.GONE);
            iv_get_star.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_title_left, R.id.iv_top_button, R.id.iv_get_diamond, R.id.iv_top_star, R.id.iv_get_star})
    public void onViewClicked(View view) {
        // The two pin buttons differ only in the type passed on, 1 for the diamond button and 2
        // for the star button. The get buttons open a top-up screen without finishing this one.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_top_button:
                showManyEventOnlineCashDialog(this, "置顶", 1);
                break;
            case R.id.iv_top_star:
                showManyEventOnlineCashDialog(this, "置顶", 2);
                break;
            case R.id.iv_get_diamond:
                CashAccountActivity.launch(this);
                break;
            case R.id.iv_get_star:
                StarCoinActivity.launch(this);
                break;
        }
    }

    /**
     * Inflates dialog_top_certain as the dialog body and shows content as its message. The OK
     * listener captures context and type, then calls setResult and finish on context. Both callers
     * pass this activity, so the result is delivered to whoever started it.
     */
    public void showManyEventOnlineCashDialog(final Activity context, String content, final int type) {
        TopEventDialog.Builder builder = new TopEventDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_top_certain, null);
        builder.setContentView(layout);
        builder.setMessage(content)
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("event_top_method", type);
                        context.setResult(Activity.RESULT_OK, intent);
                        context.finish();
                    }
                })
                .create()
                .show();
    }
}
