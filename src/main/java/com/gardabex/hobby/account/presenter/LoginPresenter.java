/*
 * Logs a user in with phone and password and uploads the push device token, reporting each outcome
 * to the view. submit goes through one LoginBuilder kept for the presenter's life, while
 * uploadPushDevice builds a new UploadPushDeviceTokenBuilder per call. Both chains compose the
 * view's bindToLife transformer and an RxUtils scheduler transformer before subscribing with a
 * DefaultRetrofitObserver.
 */
package com.gardabex.hobby.account.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.account.contract.LoginContract;
import com.gardabex.hobby.account.request.LoginBuilder;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.request.UploadPushDeviceTokenBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

public class LoginPresenter implements LoginContract.Presenter {
    private Context mContext;
    private LoginContract.View mView;

    private LoginBuilder mLoginBuilder;

    public LoginPresenter(Context context, LoginContract.View view) {
        mContext = context;
        mView = view;
        mLoginBuilder = new LoginBuilder();
    }

    @Override
    public void submit(String phone, String pwd) {

        mLoginBuilder.login(phone, pwd)
                .compose(mView.bindToLife())
                .compose(RxUtils.<ResponseLoginBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseLoginBean>() {
                    @Override
                    public void onDataCallback(ResponseLoginBean responseObj) {
                        // The response bean, carrying token, ids and auth flags, is handed to the
                        // view unchanged.
                        mView.loginSeccess(responseObj);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Both the failure and the error paths end in loginFail, so the view is
                        // told of the problem whichever path reports it; only the failure path
                        // also toasts the message.
                        MainThreadPostUtils.toast(t.getMessage());
                        mView.loginFail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling before notifying the view.
                        super.onError(e);
                        mView.loginFail();
                    }
                });

    }

    @Override
    public void uploadPushDevice(String device) {
        new UploadPushDeviceTokenBuilder().upLoadLocation(device)
                .compose(mView.bindToLife())
                .compose(RxUtils.<NuLLBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        // Checks for a null view before reporting the upload.
                        if(null!=mView){
                            mView.uploadPushDeviceSuccess();
                        }

                    }

                    // Upload failures are ignored, with no toast and no view callback.
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }
}
