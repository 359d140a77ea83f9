/*
 * Fetches the system configuration for the welcome screen through a fresh RequestSysConfigBuilder
 * and hands the SystemConfigBean to the view. The view's bindToLife transformer and an RxUtils
 * scheduler transformer are composed onto the request first.
 */
package com.gardabex.hobby.account.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.contract.LoginWelcomContract;
import com.gardabex.hobby.event.bean.SystemConfigBean;
import com.gardabex.hobby.home.request.RequestSysConfigBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

public class LoginWelcomPresenter implements LoginWelcomContract.Presenter {
    private LoginWelcomContract.View mView;
    private Context mContext;


    public LoginWelcomPresenter(LoginWelcomContract.View view, Context context) {
        mView = view;
        mContext = context;

    }


    @Override
    public void getSystemConfig() {
        new RequestSysConfigBuilder().getSysConfig()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SystemConfigBean>() {
                    @Override
                    public void onDataCallback(SystemConfigBean responseObj) {
                        // The configuration reaches the view only when the view is not null.
                        if (null!= mView) {
                            mView.getSystemConfigSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failures only show a toast of the message; the view receives no callback
                        // and so gets no configuration.
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }
}
