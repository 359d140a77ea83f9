/*
 * Runs the first registration step: requesting a phone code and checking the code the user enters.
 * getMsgCode uses the RegisterFirstRequestBuilder made in the constructor, always with type 1,
 * while checkPhoneCode builds a new AddShareTaskBuilder per call with the caller's type. Each
 * chain composes the view's bindToLife transformer and an RxUtils scheduler transformer before
 * subscribing.
 */
package com.gardabex.hobby.account.presenter;

import android.text.TextUtils;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.contract.RegisterFristContract;
import com.gardabex.hobby.account.request.RegisterFirstRequestBuilder;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.home.request.AddShareTaskBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

public class RegisterFirstPresenter implements RegisterFristContract.Presenter {
    private RegisterFristContract.View mView;
    private RegisterFirstRequestBuilder mBuilder;

    public RegisterFirstPresenter(RegisterFristContract.View view) {
        mView = view;
        mBuilder = new RegisterFirstRequestBuilder();
    }


    @Override
    public void getMsgCode(String phone) {
        // Type 1 is fixed here, while the forgot-password presenter passes its type from the
        // caller to the same getCode.
        mBuilder.getCode(phone, 1)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        // Concatenation turns a null response into "null", so the empty check only
                        // catches a response whose text is empty.
                        String response = responseObj + "";
                        mView.setMsgCode(TextUtils.isEmpty(response) ? "" : response);

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failure and error both end in failCode; only the failure path also
                        // toasts the message.
                        MainThreadPostUtils.toast(t.getMessage());
                        mView.failCode();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.failCode();
                    }
                });

    }

    @Override
    public void checkPhoneCode(String phone, String code, int typ) {
        new AddShareTaskBuilder().checkVerifyCode(phone, code, typ)
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseObj) {
                        // The SendGiftBean body is ignored; receiving data is what marks the code
                        // valid.
                        mView.checkPhoneCodeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed check only shows a toast; the view gets no callback.
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }
}
