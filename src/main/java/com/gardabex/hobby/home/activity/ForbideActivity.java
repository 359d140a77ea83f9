/*
 * Shows a blocking screen whose register button logs the user out through the settings presenter.
 * On the logout result it blanks the stored account, clears cached params and the saved hobby
 * selection, opens the login welcome screen and closes itself. The other settings callbacks do
 * nothing here, and back presses are swallowed.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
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

public class ForbideActivity extends HobbyBaseActivity<SettingsContract.Prestenter> implements SettingsContract.View {

    @BindView(R.id.tv_event_cancel)
    TextView tvEventCancel;

    @BindView(R.id.tv_dialog_msg)
    TextView tvDialogMsg;

    @BindView(R.id.tv_dialog_go_register)
    ImageButton tvDialogGoRegister;

    /**
     * Starts without flags, so each call pushes a new instance.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ForbideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_forbide;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public SettingsContract.Prestenter initPresenter() {
        return new SettingsPresenter(this,this);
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
     * Does the cleanup first and only then opens the login welcome screen and finishes, so this
     * activity does not stay beneath it.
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
     * The second id, tv_dialog_msg, falls to the default branch, so only the register button acts.
     */
    @OnClick({R.id.tv_dialog_go_register, R.id.tv_dialog_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_go_register:
                mPresenter.logout();
                break;
            default:
                break;
        }
    }

    /**
     * Not calling super makes the back key do nothing; the way out is the logout path that ends in
     * showLogoutResult.
     */
    @Override
    public void onBackPressed() {

    }
}
