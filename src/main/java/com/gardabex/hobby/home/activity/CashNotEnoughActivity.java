/*
 * Shows a short insufficient-balance prompt whose message and confirm target depend on the type
 * extra: star leads to StarCoinActivity and diamond to CashAccountActivity. Any other or missing
 * type leaves the layout's own message, and confirm then just closes the screen. The screen reuses
 * the settings presenter and contract, but only the logout callback does anything here.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.account.AccountManager;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.SettingsContract;
import com.gardabex.hobby.home.presenter.SettingsPresenter;

import java.util.List;

public class CashNotEnoughActivity extends HobbyBaseActivity<SettingsContract.Prestenter> implements SettingsContract.View{
    @BindView(R.id.tv_dialog_msg)
    TextView tvDialogMsg;
    @BindView(R.id.tv_dialog_go_register)
    ImageButton tvDialogGoRegister;
    @BindView(R.id.iv_dialog_cancle)
    ImageView iv_dialog_cancle;
    /**
     * Kind of balance that ran out, read from the intent in initView and compared only against
     * star and diamond.
     */
    private String type="";

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so callers can start the prompt from a non-Activity context,
     * such as an application context.
     */
    public static void launch(Context context, String type){
        Intent intent = new Intent(context, CashNotEnoughActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_cash_not_enough;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type) && type.equals("star")){
            tvDialogMsg.setText("您的星币余额不足哦，快去购买吧");
        }else if (!TextUtils.isEmpty(type) && type.equals("diamond")){
            tvDialogMsg.setText("您的钻石余额不足哦，快去购买吧");
        }
    }

    /**
     * Confirm opens the purchase screen for the type and then finishes, so the prompt is not left
     * underneath it. Both cancel views simply finish.
     */
    @OnClick({R.id.tv_dialog_go_register, R.id.iv_dialog_cancle,R.id.tv_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_go_register:
                if (!TextUtils.isEmpty(type) && type.equals("star")){
                    StarCoinActivity.launch(this);
                }else if (!TextUtils.isEmpty(type) && type.equals("diamond")){
                    CashAccountActivity.launch(this);
                }
                finish();
                break;
            case R.id.iv_dialog_cancle:
            case R.id.tv_dialog_cancel:
                finish();
                break;
        }
    }

    @Override
    public SettingsContract.Prestenter initPresenter() {
        return new SettingsPresenter(this, this);
    }

    @Override
    public void showSettingsInfo(SettingsBean bean) {

    }

    @Override
    public void showEditResult() {

    }

    @Override
    public void showUpdatePwdResult() {

    }

    /**
     * Clears the saved account and cached parameters and drops the stored hobby selection, then
     * opens the login welcome screen and finishes this one.
     */
    @Override
    public void showLogoutResult() {
        AccountManager.getInstance().saveAccount("", "", "");
        AccountManager.getInstance().clearCacheParams();
        HobbySharedPreferences.setDataList("select_hobbies", null);
        LoginWelcomActivity.launch(this);
        finish();
    }

    @Override
    public void showUserBlacklists(List<VisiterBean> beans) {

    }

    @Override
    public void showRemoveResult() {

    }

    /**
     * Left empty so the back key does not dismiss the prompt; only its buttons close it.
     */
    @Override
    public void onBackPressed() {

    }

}
