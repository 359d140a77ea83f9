/*
 * Shows three on/off notification settings and toggles them through the settings presenter.
 * initData asks the presenter for the current values, and showSettingsInfo stores each one as a
 * boolean and sets its icon. Each tap sends the opposite value, and showEditResult queries again
 * so the icons follow what the presenter reports.
 */
package com.gardabex.hobby.home.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.SettingsContract;
import com.gardabex.hobby.home.presenter.SettingsPresenter;
import com.gardabex.hobby.utils.NoDoubleClickUtils;

import java.util.List;

public class MessageSettingsActivity extends HobbyBaseActivity<SettingsContract.Prestenter> implements SettingsContract.View {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.vibrator)
    ImageView vibrator;
    @BindView(R.id.playAudio)
    ImageView playAudio;
    @BindView(R.id.detail)
    ImageView detail;
    @BindView(R.id.sample)
    ImageView sample;
    @BindView(R.id.newUser)
    ImageView newUser;
    @BindView(R.id.isClose)
    TextView isClose;
    /**
     * State of each setting as last reported by showSettingsInfo; a tap sends the opposite of it.
     */
    private boolean isDetail;
    private boolean isSample;
    private boolean isNewUser;

    @Override
    protected int initContentView() {
        return R.layout.activity_message_settings;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("消息通知设置");

    }

    @Override
    protected void initData() {
        // Fixed label set before the query; nothing below changes it.
        isClose.setText("已开启");
        mPresenter.queryUserSetting();
    }

    @OnClick({R.id.iv_title_left, R.id.detail, R.id.vibrator, R.id.sample, R.id.newUser, R.id.playAudio})
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.detail:
                // Sends 0 when the setting is on and 1 when it is off. The flag and icon change
                // only when the re-query returns, not on the tap itself.
                mPresenter.editUserSetting(2, isDetail ? 0 : 1);
                break;
            case R.id.sample:
                // The first argument picks the setting, and each button pairs it with its own
                // flag.
                mPresenter.editUserSetting(4, isSample ? 0 : 1);
                break;
            case R.id.newUser:
                mPresenter.editUserSetting(3, isNewUser ? 0 : 1);
                break;
        }
    }

    @Override
    public SettingsContract.Prestenter initPresenter() {
        return new SettingsPresenter(this, this);
    }

    @Override
    public void showSettingsInfo(SettingsBean bean) {
        // Value 1 means on; any other value, including 0, shows the off icon.
        if (bean.getDisplayDetail() == 1) {
            isDetail = true;
            detail.setImageResource(R.drawable.cash_account);
        } else {
            isDetail = false;
            detail.setImageResource(R.drawable.cash_account_nor);
        }

        if (bean.getPushSameTravelTarget() == 1) {
            isSample = true;
            sample.setImageResource(R.drawable.cash_account);
        } else {
            isSample = false;
            sample.setImageResource(R.drawable.cash_account_nor);
        }

        if (bean.getPushNewUser() == 1) {
            isNewUser = true;
            newUser.setImageResource(R.drawable.cash_account);
        } else {
            isNewUser = false;
            newUser.setImageResource(R.drawable.cash_account_nor);
        }
    }

    @Override
    public void showEditResult() {
        // Re-reads the settings instead of flipping the flag locally, so the screen shows the
        // stored state.
        mPresenter.queryUserSetting();
    }

    @Override
    public void showUpdatePwdResult() {

    }

    @Override
    public void showLogoutResult() {

    }

    @Override
    public void showUserBlacklists(List<VisiterBean> beans) {

    }

    @Override
    public void showRemoveResult() {

    }
}
