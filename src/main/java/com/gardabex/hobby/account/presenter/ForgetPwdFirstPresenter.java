/*
 * Drives the first forgot-password step by sending two requests and passing their outcome to the
 * view. getForgetCode asks for a code of the given type, and checkPhoneCode verifies the code the
 * user typed. Each request is composed with the view's bindToLife transformer and a scheduler
 * transformer from RxUtils before subscribing.
 */
package com.gardabex.hobby.account.presenter;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.contract.ForgetPwdFirstContract;
import com.gardabex.hobby.account.request.RegisterFirstRequestBuilder;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.home.request.AddShareTaskBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

public class ForgetPwdFirstPresenter implements ForgetPwdFirstContract.Presenter {
    private ForgetPwdFirstContract.View mView;

    public ForgetPwdFirstPresenter(ForgetPwdFirstContract.View view) {
        mView = view;
    }


    @Override
    public void getForgetCode(String phone, int typ) {
        new RegisterFirstRequestBuilder().getCode(phone,typ)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        // The response is turned into text by concatenation, so a null response
                        // reaches the view as "null".
                        mView.successMsg(responseObj + "");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mView.failMsg();
                    }
                });
    }

    @Override
    public void checkPhoneCode(String phone, String code, int typ) {
        new AddShareTaskBuilder().checkVerifyCode(phone,code,typ)
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseObj) {
                        // The SendGiftBean body is not read; any data callback counts as a valid
                        // code.
                        mView.checkPhoneCodeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure only a toast is shown; the view gets no callback.
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }
}
