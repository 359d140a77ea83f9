/*
 * Drives the member-centre screen: it loads membership info and the VIP plan list, opens a
 * membership with a chosen payment method and plan, and saves two kinds of user settings. All of
 * these go through one MemberCenterBuilder. Each chain composes the view's bindToLife transformer
 * and then the default single-scheduler transformer before subscribing, and on success passes a
 * result or a bare signal to the view if it is still set. The three query and purchase calls
 * dismiss the progress dialog and toast the error on failure. The two settings calls do nothing on
 * failure.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.bean.userinfo.VipBean;
import com.gardabex.hobby.home.contract.MemberCenterContract;
import com.gardabex.hobby.home.request.MemberCenterBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.information.bean.ResponsePayChatBean;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;

import java.util.List;

public class MemberCenterPresenter implements MemberCenterContract.Prestenter {
    private Context mContext;
    private MemberCenterContract.View mView;
    /**
     * Built once in the constructor and shared by every request method.
     */
    private MemberCenterBuilder mBuilder;

    /**
     * The view must be non-null before any method runs, because bindToLife is read from it while
     * each chain is built.
     */
    public MemberCenterPresenter(Context context, MemberCenterContract.View view) {
        mContext = context;
        mView = view;
        mBuilder = new MemberCenterBuilder();
    }

    @Override
    public void queryMemberCenter() {
        // Delivers a UserBasicInfo, which the view renders through showMemberInfo.
        mBuilder.queryMemberCenter()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {
                    @Override
                    public void onDataCallback(UserBasicInfo responseObj) {
                        if (mView != null){
                            mView.showMemberInfo(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });



    }

    @Override
    public void queryVips() {
        // The VIP list is passed to showVipListInfo as received, with no filtering or sorting.
        mBuilder.queryVips()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<VipBean>>() {
                    @Override
                    public void onDataCallback(List<VipBean> responseObj) {
                        if (mView != null){
                            mView.showVipListInfo(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });



    }

    @Override
    public void openUserMember(Integer payMethod, Integer vipId) {
        // payMethod and vipId are boxed Integers forwarded as given, so a null reaches the builder
        // unchanged.
        mBuilder.openUserMember(payMethod, vipId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponsePayChatBean>() {
                    @Override
                    public void onDataCallback(ResponsePayChatBean responseObj) {
                        // The ResponsePayChatBean is not read here, and showVip is called with no
                        // arguments.
                        if (mView != null){
                            mView.showVip();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    // Only delegates to super, so the base observer's error handling is kept.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });



    }

    @Override
    public void editUserSetting(int type, int data) {
        // Both ints are forwarded unchanged, and the returned SettingsBean is not passed on, so
        // showEditResult is the only signal the view gets.
        mBuilder.editUserSetting(type, data)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SettingsBean>() {
                    @Override
                    public void onDataCallback(SettingsBean responseObj) {
                        if (mView != null){
                            mView.showEditResult();
                        }
                    }

                    // A failed save produces no toast, no dialog dismissal and no view callback.
                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    @Override
    public void settingMemberHideViewData(int status) {
        // Reports through the same showEditResult as editUserSetting, so the view cannot tell from
        // this callback which of the two changes succeeded.
        mBuilder.settingMemberHideViewData(status)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SettingsBean>() {
                    @Override
                    public void onDataCallback(SettingsBean responseObj) {
                        if (mView != null){
                            mView.showEditResult();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

}
