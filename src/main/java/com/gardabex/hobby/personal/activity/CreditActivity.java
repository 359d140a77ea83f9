/*
 * Shows the user's credit score and links to related pages. Every onResume asks the presenter to
 * load the credit, and showCredit writes the number into tvLeftDiamond, so the value is fresh
 * whenever the screen returns to the front. Title bar taps close the screen or open the penalty
 * record list. The rule image and task image open web pages through CommonWebViewActivity, and the
 * task page needs the account token.
 */
package com.gardabex.hobby.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.PublicNumRecordsBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.personal.bean.CreditRecordBean;
import com.gardabex.hobby.personal.contract.CreditContract;
import com.gardabex.hobby.personal.presenter.CreditPresenter;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CreditActivity extends HobbyBaseActivity<CreditContract.Presenter> implements CreditContract.View {
    /**
     * Intent key under which launch stores the credit value.
     */
    private static final String EXTRA_CREDIT = "credit";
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
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.iv_circle2)
    ImageView ivCircle2;
    @BindView(R.id.iv_circle3)
    ImageView ivCircle3;
    @BindView(R.id.iv_circle4)
    ImageView ivCircle4;
    @BindView(R.id.iv_circle5)
    ImageView ivCircle5;
    @BindView(R.id.tv_left_diamond)
    TextView tvLeftDiamond;
    @BindView(R.id.iv_credit_button)
    ImageView ivCreditButton;
    @BindView(R.id.iv_credit_rule)
    ImageView ivCreditRule;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Starts the screen from any Context. The credit argument travels in the Intent under
     * EXTRA_CREDIT, while the number on screen is set by showCredit.
     */
    public static void launch(Context context, int credit) {
        Intent intent = new Intent(context, CreditActivity.class);
        intent.putExtra(EXTRA_CREDIT, credit);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume rather than once in initView means coming back to this screen
        // shows an updated credit.
        mPresenter.loadCredit();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_credit;
    }

    @Override
    protected void initView() {
        // Views must be bound before they are touched. The title reads "credit rating" and the
        // right-hand text, "penalty records", opens CreditRecordActivity.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("信用度");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("处罚记录");
    }

    @Override
    public CreditContract.Presenter initPresenter() {
        return new CreditPresenter(this, this);
    }

    @OnClick({R.id.iv_title_left, R.id.tv_title_right, R.id.iv_credit_rule, R.id.iv_credit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                CreditRecordActivity.launch(this);
                break;
            // Opens the credit penalty rules article in the in-app web view.
            case R.id.iv_credit_rule:
                CommonWebViewActivity.launch(this, "http://www.sample-site.example/article-detailapp-id-45.html", "信用度处罚规则");
                break;
            case R.id.iv_credit_button:
                // The task page gets the account token in its query, URL-encoded so characters
                // such as + or / survive. With an empty token, a server-error toast is shown and
                // the screen stays open. On success this screen finishes, so backing out of the
                // web page does not land here.
                if (!ValidatesUtil.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {
                    CommonWebViewActivity.launch(this, RequestConstants.API_PRODUCT_BASE_URL + "hobby-task.html?token="+ URLEncoder.encode(AccountManager.getInstance().getAccount().TOKEN)  , "每日任务");
                    finish();
                }else{
                    MainThreadPostUtils.toast("服务器异常");
                }
                break;
        }
    }

    /**
     * Penalty records are listed by CreditRecordActivity, so this screen leaves them alone. The
     * other empty callbacks below come from the same shared view contract.
     */
    @Override
    public void updateView(List<CreditRecordBean> creditRecordBeans) {

    }

    @Override
    public void showCredit(int credit) {
        // Appending "" turns the int into text; setText(int) would instead treat the value as a
        // string resource id.
        tvLeftDiamond.setText(credit + "");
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

}
