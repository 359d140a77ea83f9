/*
 * Shows the account-and-security screen: a title bar with a back arrow and the user's phone number
 * with its middle digits masked. The phone number comes from the login bean stored in shared
 * preferences. initView binds the views and sets the title, and initData fills in the phone line.
 * Clicks either close the screen or open the password-change screen, and rapid repeat taps are
 * dropped.
 */
package com.gardabex.hobby.home.activity.settings;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

public class AccountSettingsActivity extends HobbyBaseActivity {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tel)
    TextView tel;

    @Override
    protected int initContentView() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("账号与安全");
    }

    @Override
    protected void initData() {
        ResponseLoginBean responseLoginBean = HobbySharedPreferences.getBean("start_user_register_info",
                new TypeToken<ResponseLoginBean>() {
                }.getType());
        // Nothing is shown when no bean is stored. The phone must have at least 11 characters, or
        // substring throws. For example, 13812345678 is shown as 138, then a pink ****, then 5678.
        if (!ValidatesUtil.isNull(responseLoginBean)) {
            // Mask the middle four digits of the phone number
            tel.setText(Html.fromHtml(responseLoginBean.phone.substring(0, 3) + "<font color='#ff7da5'>" + "****" + "</font>" + responseLoginBean.phone.substring(7, 11)));
        }
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter is created because nothing on this screen calls one.
        return null;
    }

    @OnClick({R.id.iv_title_left, R.id.ll_password})
    public void onViewClicked(View view) {
        // A second tap that comes too soon is ignored, so a fast double tap cannot open the
        // password screen twice.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_password:
                readyGo(ModifyPasswordSettingsActivity.class);
                break;
        }
    }
}
