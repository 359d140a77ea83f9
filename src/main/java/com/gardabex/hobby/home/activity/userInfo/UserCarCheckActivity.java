/*
 * Shows the car the user has already certified and lets them pick a new one. initData asks the
 * presenter for the user's car info, and the answer arrives through showCarInfo, which fills in
 * the icon, the name and the photo from getInfo1. The other View callbacks do nothing on this
 * screen. The edit button opens UserCarBrandActivity.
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
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.List;

public class UserCarCheckActivity extends HobbyBaseActivity<UserDetailContract.Prestenter> implements UserDetailContract.View {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.car_icon)
    ImageView car_icon;
    @BindView(R.id.car_name)
    TextView car_name;
    @BindView(R.id.img_photo)
    ImageView img_photo;
    private CarBean carBean;


    @Override
    protected int initContentView() {
        return R.layout.activity_car_check;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("车辆认证");
    }

    @Override
    protected void initData() {
        mPresenter.queryUserCarInfo();
    }

    @Override
    public UserDetailContract.Prestenter initPresenter() {
        return new UserDetailPresenter(this, this);
    }

    @Override
    public void showUserInfoDetail(UserBasicInfo userBasicInfo) {

    }

    @Override
    public void showContributerDetail(List<ContributerBean> contributerBeans) {

    }

    @Override
    public void showCarList(List<CarBean> bean) {

    }

    @Override
    public void showCarInfo(CarBean bean) {
        // A null result leaves the layout as inflated; icon and photo load only when their URLs
        // are non-empty, while the name is always set from the bean.
        if(!ValidatesUtil.isNull(bean)){
            this.carBean=bean;
            if (!ValidatesUtil.isEmpty(bean.getIcon())) {
                Glide.with(this).load(bean.getIcon()).into(car_icon);
            }
            car_name.setText(bean.getName());
            if(!ValidatesUtil.isEmpty(bean.getInfo1())) {
                Glide.with(this).load(bean.getInfo1()).into(img_photo);
            }
        }
    }

    @Override
    public void showAccoutInfo(UserAccountBean bean) {

    }

    @Override
    public void refreshView() {

    }

    @OnClick({R.id.iv_title_left, R.id.btn_edit})
    public void onViewClicked(View view) {
        // Taps inside NoDoubleClickUtils' window are dropped, so one quick double tap opens a
        // single brand page or finishes once.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_edit:
                readyGo(UserCarBrandActivity.class);
                break;
        }
    }

    @Override
    public void sendUserGiftSuccess() {

    }

}
