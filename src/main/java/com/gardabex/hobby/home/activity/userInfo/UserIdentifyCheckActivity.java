/*
 * Shows the ID card pictures already on record and offers a way to change them. initData asks the
 * presenter for the data, and showUserInfoDetail loads getInfo1 and getInfo2 into the two image
 * views with Glide. The edit button opens UserIdentifyActivity and closes this screen.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.UserDetailContract;
import com.gardabex.hobby.home.presenter.UserDetailPresenter;
import com.gardabex.hobby.personal.bean.ContributerBean;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.List;

/**
 * 功能：获取我的身份认证信息
 */
public class UserIdentifyCheckActivity extends HobbyBaseActivity<UserDetailContract.Prestenter> implements UserDetailContract.View {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;

    @Override
    protected int initContentView() {
        return R.layout.activity_user_identify_check;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("身份认证");
    }

    @Override
    protected void initData() {
        // The answer comes back through showUserInfoDetail; the other view callbacks stay empty on
        // this screen.
        mPresenter.queryUserIDCardInfo();
    }

    @Override
    public UserDetailContract.Prestenter initPresenter() {
        return new UserDetailPresenter(this, this);
    }

    @Override
    public void showUserInfoDetail(UserBasicInfo userBasicInfo) {
        // A null result leaves both views as they are. Each URL is checked on its own, so a record
        // with only one side still shows that side.
        if (!ValidatesUtil.isNull(userBasicInfo)) {
            MMLog.e("info1= " + userBasicInfo.getInfo1());
            if (!ValidatesUtil.isEmpty(userBasicInfo.getInfo1())) {
                Glide.with(this).load(userBasicInfo.getInfo1()).into(iv_1);
            }
            if (!ValidatesUtil.isEmpty(userBasicInfo.getInfo2())) {
                Glide.with(this).load(userBasicInfo.getInfo2()).into(iv_2);
            }
        }
    }

    @Override
    public void showContributerDetail(List<ContributerBean> contributerBeans) {

    }

    @Override
    public void showCarList(List<CarBean> bean) {

    }

    @Override
    public void showCarInfo(CarBean bean) {

    }

    @Override
    public void showAccoutInfo(UserAccountBean bean) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void sendUserGiftSuccess() {

    }

    @OnClick({R.id.iv_title_left, R.id.btn_edit})
    public void onViewClicked(View view) {
        // Ignores a tap that NoDoubleClickUtils reports as a repeat, so the edit screen cannot be
        // opened twice.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_edit:
                // This screen finishes after opening the upload screen, so it is not left behind
                // showing the pictures from before the edit.
                readyGo(UserIdentifyActivity.class);
                finish();
                break;
        }
    }




}
