/*
 * Dialog-style screen that ends the user's session. Its register button clears the saved account,
 * cached params and hobby selection, resets the NIM UI kit cache and sync observer, logs out of
 * NIM auth, and opens the login welcome screen with forceLaunch. The presenter callback
 * showLogoutResult does a smaller clear: it resets BaseApplication.filterRequestBean, makes no NIM
 * calls and uses launch. The back key is disabled, so the screen closes only through one of these
 * paths.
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

import com.netease.nim.uikit.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.minevan.base.account.AccountManager;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.SettingsContract;
import com.gardabex.hobby.home.presenter.SettingsPresenter;

import java.util.List;

public class ExitActivity extends HobbyBaseActivity<SettingsContract.Prestenter> implements SettingsContract.View {

    public static void launch(Context context) {
        Intent intent = new Intent(context, ExitActivity.class);
        // If this activity is already at the top of the task, it is reused rather than a second
        // copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_dialog_msg)
    TextView tvDialogMsg;
    @BindView(R.id.tv_event_cancel)
    TextView tvEventCancel;
    @BindView(R.id.tv_dialog_go_register)
    ImageButton tvDialogGoRegister;

    @Override
    protected int initContentView() {
        return R.layout.activity_exit;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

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

    @Override
    public void showLogoutResult() {
        // Overwrites the stored account with empty strings.
        AccountManager.getInstance().saveAccount("", "", "");
        AccountManager.getInstance().clearCacheParams();
        // Passes null for the "select_hobbies" entry.
        HobbySharedPreferences.setDataList("select_hobbies", null);
        BaseApplication.filterRequestBean = null;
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
     * tv_dialog_msg is routed here but has no case, so clicking it does nothing.
     */
    @OnClick({R.id.tv_dialog_msg, R.id.tv_dialog_go_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_go_register:
                AccountManager.getInstance().saveAccount("", "", "");
                AccountManager.getInstance().clearCacheParams();
                HobbySharedPreferences.setDataList("select_hobbies", null);
                // Clears the NIM UI kit cache and resets its sync observer before logging out of
                // the NIM auth service.
                NimUIKit.clearCache();
                LoginSyncDataStatusObserver.getInstance().reset();
                NIMClient.getService(AuthService.class).logout();
                LoginWelcomActivity.forceLaunch(this);

                // Finishes after starting the welcome screen, so this screen does not stay behind
                // it.
                finish();
                break;
        }
    }

    /**
     * Because super is not called, the system back action never finishes this screen.
     */
    @Override
    public void onBackPressed() {
        //禁用返回键
    }

}
