/*
 * Brand picker for car certification. It asks the presenter for the brand list, splits the
 * returned cars by type into two grids, and when a brand is tapped it opens the first
 * certification step with that car. It implements the user-detail view contract, but only
 * showCarList does any work and the other callbacks are empty. It stays subscribed to the event
 * bus from initView until onDestroy, so an AcyFinishBean posted elsewhere closes it along with the
 * certify screen.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.UserCarListAdapter;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.userinfo.AcyFinishBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.UserDetailContract;
import com.gardabex.hobby.home.presenter.UserDetailPresenter;
import com.gardabex.hobby.personal.bean.ContributerBean;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

import miratro.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Functon : 选择车款界面
 */

public class UserCarBrandActivity extends HobbyBaseActivity<UserDetailContract.Prestenter>
        implements UserDetailContract.View, UserCarListAdapter.BrandCallBack {

    /**
     * Holds brands of type 1 and brands of every other type. Both lists are created in initData
     * and only appended to afterwards, so showCarList must not run before initData.
     */
    private List<CarBean> custommon, senior;
    @BindView(R.id.gd_custommon)
    NoScrollGridView gd_custommon;
    @BindView(R.id.gd_senior)
    NoScrollGridView gd_senior;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;

    @Override
    protected int initContentView() {
        return R.layout.activity_user_car_brand;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Pairs with the unregister call in onDestroy. Without this registration the AcyFinishBean
        // subscriber below is never called.
        EventBus.getDefault().register(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("选择品牌");
    }

    @Override
    protected void initData() {
        custommon = new ArrayList<>();
        senior = new ArrayList<>();
        // The result comes back through showCarList on this view.
        mPresenter.getBrandInfo();
    }

    @Override
    public UserDetailContract.Prestenter initPresenter() {
        return new UserDetailPresenter(this, this);
    }

    @OnClick({R.id.iv_title_left})
    public void onViewClicked(View view) {
        // A tap that the shared guard reports as a repeat is ignored before dispatch.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void showUserInfoDetail(UserBasicInfo userInfo) {

    }

    @Override
    public void showContributerDetail(List<ContributerBean> contributerBeen) {

    }

    @Override
    public void showCarList(List<CarBean> carlist) {
        // If the list is reported empty, nothing is added and neither grid gets an adapter.
        if (!ValidatesUtil.isEmpty(carlist)) {
            for (CarBean bean : carlist) {
                // For example, types 1, 3, 1 put two cars in custommon and one in senior. Any type
                // other than 1, including 0, goes to senior.
                if (bean.getType() == 1) {
                    custommon.add(bean);
                } else {
                    senior.add(bean);
                }
            }
            // A grid gets an adapter only when its group has items, so a missing group leaves its
            // grid blank. Both adapters call back to onBrandClick on this activity.
            if (!ValidatesUtil.isEmpty(custommon)) {
                gd_custommon.setAdapter(new UserCarListAdapter(this, custommon, this));
            }
            if (!ValidatesUtil.isEmpty(senior)) {
                gd_senior.setAdapter(new UserCarListAdapter(this, senior, this));
            }
        }
    }

    @Override
    public void showCarInfo(CarBean carBean) {

    }

    @Override
    public void showAccoutInfo(UserAccountBean accountBean) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void sendUserGiftSuccess() {

    }


    /**
     * 点击品牌后进入车辆认证第一步
     *
     * @param carBean
     */
    @Override
    public void onBrandClick(CarBean carBean) {
        Bundle bundle = new Bundle();
        // The key "carBean" must match the key the next step reads. CarBean must be Serializable
        // to be stored this way.
        bundle.putSerializable("carBean", carBean);
        readyGo(UserCarCertifySetup1Activity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops this finished activity from receiving further bus events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AcyFinishBean bean) {
        finish();
    }
}
