/*
 * Runs the second certification step: shows the vehicle from the "carBean" extra, shows the
 * diamond price by type, and asks the presenter for the account balance. Once showAccoutInfo
 * delivers the balance, the "back" view submits the car id and serviceUrl through the presenter,
 * and btn_next forwards them with the balance to UserCarCertifySetup3Activity; both first apply
 * the same balance rule and open CashNotEnoughActivity when it fails. showUserInfoDetail shows a
 * toast, posts AcyFinishBean and finishes.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.minevan.base.config.GlobalConfig;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.activity.CashNotEnoughActivity;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.userinfo.AcyFinishBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.UserDetailContract;
import com.gardabex.hobby.home.presenter.UserDetailPresenter;
import com.gardabex.hobby.personal.bean.ContributerBean;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCarCertifySetup2Activity extends HobbyBaseActivity<UserDetailContract.Prestenter> implements UserDetailContract.View {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.car_icon)
    ImageView car_icon;
    @BindView(R.id.car_name)
    TextView car_name;
    @BindView(R.id.btn_next)
    ImageView btn_next;
    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.money)
    TextView money;

    private CarBean carBean;
    /**
     * Upload key from step one, sent unchanged with the submission or on to step three.
     */
    private String serviceUrl;
    private UserAccountBean accountBean;
    @Override
    protected int initContentView() {
        return R.layout.activity_user_car_certify_setup_2;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("上传人车合影照片");
    }

    @Override
    protected void initData() {
        carBean = (CarBean) getIntent().getExtras().getSerializable("carBean");
        serviceUrl = getIntent().getExtras().getString("serviceUrl");
        if (!ValidatesUtil.isNull(carBean)) {
            Glide.with(UserCarCertifySetup2Activity.this).load(carBean.getIcon()).into(car_icon);
            car_name.setText(carBean.getName());
            // Type 1 is shown as ordinary at 500 diamonds; every other type is shown at 1000.
            if(carBean.getType() == 1){
                text.setText(Html.fromHtml("普通车辆认证：需要支付<font color='#ff7da5'>500钻石</font>"));
            }else{
                text.setText(Html.fromHtml("高级车辆认证：需要支付<font color='#ff7da5'>1000钻石</font>"));
            }
        }

        // accountBean stays null until this reply arrives, and the click handlers ignore a submit
        // or next tap until then, or after a null reply.
        mPresenter.getAccountInfo();
    }

    @Override
    public UserDetailContract.Prestenter initPresenter() {
        return new UserDetailPresenter(this, this);
    }

    @OnClick({R.id.iv_title_left, R.id.btn_next, R.id.back})
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (view.getId() != R.id.iv_title_left && accountBean == null) return;
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.back:
                // Example: a balance of 800 passes the 500 test; for type 2 it is below 1000, so
                // CashNotEnoughActivity opens, while for type 1 the submission goes ahead. A
                // balance of 0 or less, or under 500, always opens CashNotEnoughActivity.
                if(accountBean.getBalanceDiamond() <= 0){
                    CashNotEnoughActivity.launch(GlobalConfig.getAppContext(), "diamond");
                }else{
                    if (accountBean.getBalanceDiamond() >= 500) {
                        if (carBean.getType() == 2 && accountBean.getBalanceDiamond() < 1000) {
                            CashNotEnoughActivity.launch(GlobalConfig.getAppContext(), "diamond");
                        } else {
                            ProgressDialogUtil.showProgressDialog(UserCarCertifySetup2Activity.this, false);
                            mPresenter.submitCarIdentification(carBean.getCarId(), serviceUrl, "", "","");
                        }
                    } else {
                        CashNotEnoughActivity.launch(GlobalConfig.getAppContext(), "diamond");
                    }
                }
                break;
            case R.id.btn_next:
                // Same balance rule as the "back" branch, but instead of submitting it moves on to
                // step three.
                if(accountBean.getBalanceDiamond() <= 0){
                    CashNotEnoughActivity.launch(GlobalConfig.getAppContext(), "diamond");
                }else{
                    if (accountBean.getBalanceDiamond() >= 500) {
                        if (carBean.getType() == 2 && accountBean.getBalanceDiamond() < 1000) {
                            CashNotEnoughActivity.launch(GlobalConfig.getAppContext(), "diamond");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("carBean", carBean);
                            bundle.putString("serviceUrl", serviceUrl);
                            // The balance travels as a decimal string under the key "accout", and
                            // the receiver must read that exact spelling.
                            bundle.putString("accout", accountBean.getBalanceDiamond()+"");
                            readyGo(UserCarCertifySetup3Activity.class, bundle);
                        }
                    } else {
                        CashNotEnoughActivity.launch(GlobalConfig.getAppContext(), "diamond");
                    }
                }
                break;
        }
    }




    @Override
    public void showUserInfoDetail(UserBasicInfo userBasicInfo) {
        MainThreadPostUtils.toast("上传成功，请耐心等待审核");
        // Posting AcyFinishBean closes step one, which is registered for it, and this activity's
        // own subscriber receives it as well.
        EventBus.getDefault().post(new AcyFinishBean());
        finish();
    }

    /**
     * The remaining View callbacks are left empty; this screen only uses the account info and the
     * submission result.
     */
    @Override
    public void showContributerDetail(List<ContributerBean> contributerBean) {

    }

    @Override
    public void showCarList(List<CarBean> bean) {

    }

    @Override
    public void showCarInfo(CarBean bean) {

    }

    @Override
    public void showAccoutInfo(UserAccountBean bean) {
        // A null reply leaves accountBean unset, so the buttons do nothing until valid data
        // arrives.
        if (!ValidatesUtil.isNull(bean)) {
            accountBean =bean;
            // The displayed balance is the same value the click handlers test.
            money.setText("您当前账户有 " + bean.getBalanceDiamond() + " 钻石");
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void sendUserGiftSuccess() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; once unregistered, this activity no longer
        // receives AcyFinishBean.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AcyFinishBean bean) {
        finish();

    }


}
