/*
 * Loads the current user's basic info for a profile-style screen and closes a progress dialog,
 * whatever the outcome. One HomeFragmentFiveBuilder is created in the constructor and reused for
 * every getUserInfo call. Success passes the UserBasicInfo to showUserInfo. Failure, error and
 * null data each end in showError. The presenter never opens the dialog itself; each callback path
 * only dismisses it.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.HomeFragmentFiveContract;
import com.gardabex.hobby.home.request.HomeFragmentFiveBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;

public class HomeFragmentFivePresenter implements HomeFragmentFiveContract.Prestenter {

    private HomeFragmentFiveContract.View mView;
    private Context mContext;
    private HomeFragmentFiveBuilder mBuilder;


    public HomeFragmentFivePresenter(Context mContext, HomeFragmentFiveContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // The builder is kept for the presenter's lifetime rather than made per request.
        mBuilder = new HomeFragmentFiveBuilder();
    }

    @Override
    public void getUserInfo() {
        mBuilder.getUserInfo().compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {

                    @Override
                    public void onDataCallback(UserBasicInfo responseObj) {
                        // The dialog is dismissed before the view update, so it is gone even when
                        // mView is null.
                        ProgressDialogUtil.dismissProgressDialog();

                        if (mView != null) {
                            mView.showUserInfo(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                        // Failure is the only path that also toasts the exception message.
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast(t.getMessage());
                        if (mView != null) {
                            mView.showError();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handling runs first. Then the dialog is dismissed and the
                        // view is told, the same as for failure.
                        super.onError(e);
                        ProgressDialogUtil.dismissProgressDialog();
                        if (mView != null) {
                            mView.showError();
                        }

                    }

                    @Override
                    public void onNullDataCallBack() {
                        // A response with no data is shown to the view as an error, not as an
                        // empty profile.
                        super.onNullDataCallBack();
                        ProgressDialogUtil.dismissProgressDialog();
                        if (mView != null) {
                            mView.showError();
                        }

                    }
                });
    }
}
