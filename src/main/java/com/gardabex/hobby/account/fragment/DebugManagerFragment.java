/*
 * Debug screen for choosing which server API environment the app talks to. On inflation it shows
 * the product, QA and test base URLs from RequestConstants and marks the active environment's icon
 * with the cb_pwd_hidden drawable. Tapping an icon stores that environment through AppEnvironment
 * and moves the marker to it. The change button clears cached account parameters and relaunches
 * the app in a new process.
 */
package com.gardabex.hobby.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.minevan.base.account.AccountManager;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.config.AppEnvironment;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.http.RequestConstants;

/**
 * Fragment
 * 调试-服务器环境切换
 */
public class DebugManagerFragment extends HobbyBaseFragment {
    /**
     * Holds the ButterKnife binding made in onInflated, which onDestroyView releases.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ig_product)
    ImageView productIv;
    @BindView(R.id.ig_qa)
    ImageView qaIv;
    @BindView(R.id.ig_test)
    ImageView testIv;
    @BindView(R.id.tx_product_url)
    TextView  productUrl;
    @BindView(R.id.tx_qa_url)
    TextView  qaUrl;
    @BindView(R.id.tx_test_url)
    TextView  testUrl;
    @BindView(R.id.btn_change_api)
 Button changeApiButton;

    @Override
    protected int initContentView() {
        return R.layout.fragment_debug;
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter: every action on this screen is handled directly in the fragment.
        return null;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, contentView);
        ivTitleLeft.setImageResource(R.drawable.btn_loginback_white);
        tvCenter.setText("环境切换");
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        productUrl.setText(RequestConstants.API_PRODUCT_BASE_URL);
        qaUrl.setText(RequestConstants.API_QA_BASE_URL);
        testUrl.setText(RequestConstants.API_TEST_BASE_URL);

        // At most one icon gets the marker; if the stored environment matches none of the three,
        // none is marked.
        if(AppEnvironment.getServerApiEnvironment()== AppEnvironment.ServerEnvironment.Product){
            productIv.setBackgroundResource(R.drawable.cb_pwd_hidden);
        }
        else if(AppEnvironment.getServerApiEnvironment()== AppEnvironment.ServerEnvironment.QA){
            qaIv.setBackgroundResource(R.drawable.cb_pwd_hidden);
        }
        else  if(AppEnvironment.getServerApiEnvironment()== AppEnvironment.ServerEnvironment.Test){
            testIv.setBackgroundResource(R.drawable.cb_pwd_hidden);
        }
    }

    /**
     * One handler for all clicks, dispatched by view id; the title's left area closes the hosting
     * activity.
     */
    @OnClick({R.id.btn_change_api, R.id.ig_product, R.id.ig_qa, R.id.ig_test, R.id.ll_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change_api:
                // Clears cached account parameters before restarting. It then launches the app's
                // own entry intent with FLAG_ACTIVITY_CLEAR_TOP and kills the current process, so
                // the next run starts in a fresh process instead of reusing in-memory state.
                AccountManager.getInstance().clearCacheParams();
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case R.id.ig_product:
                // Each environment case sets cb_pwd_hidden on the chosen icon and cb_pwd_show on
                // the other two before saving the choice. Saving alone restarts nothing; the
                // change button does that.
                productIv.setBackgroundResource(R.drawable.cb_pwd_hidden);
                qaIv.setBackgroundResource(R.drawable.cb_pwd_show);
                testIv.setBackgroundResource(R.drawable.cb_pwd_show);
                AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.Product);
                break;
            case R.id.ig_qa:
                productIv.setBackgroundResource(R.drawable.cb_pwd_show);
                qaIv.setBackgroundResource(R.drawable.cb_pwd_hidden);
                testIv.setBackgroundResource(R.drawable.cb_pwd_show);
                AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.QA);
                break;
            case R.id.ig_test:
                productIv.setBackgroundResource(R.drawable.cb_pwd_show);
                qaIv.setBackgroundResource(R.drawable.cb_pwd_show);
                testIv.setBackgroundResource(R.drawable.cb_pwd_hidden);

                AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.Test);
                break;
            case R.id.ll_title_left:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super so the bound views are released together with the fragment's view.
        unbinder.unbind();
    }

}
