/*
 * Reports two task actions to the server: a share, and a phone verification-code check. Each uses
 * a new AddShareTaskBuilder composed with bindToLife and RxUtils.defaultSchedulers_single. Success
 * calls the view's matching method, and failure shows the error message as a toast.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.home.contract.EveryDayTaskContract;
import com.gardabex.hobby.home.request.AddShareTaskBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

public class EveryDayTaskPresenter implements EveryDayTaskContract.Presenter {
    private EveryDayTaskContract.View mView;
    private Context mContext;

    public EveryDayTaskPresenter(Context context, EveryDayTaskContract.View view) {
        mView = view;
        mContext = context;
    }

    @Override
    public void shareTask() {
        // The Integer returned by addTaskShare is ignored, so only success is signalled.
        new AddShareTaskBuilder().addTaskShare()
                .compose(mView.bindToLife())
                .compose(RxUtils.<Integer>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Integer>() {
                    @Override
                    public void onDataCallback(Integer responseObj) {
                        // mView is called without a null check; the chain already dereferenced it
                        // through bindToLife when it was built.
                        mView.shareTaskSuccess();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        MainThreadPostUtils.toast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void checkPhoneCode(String phone, String verifyCode, int verifyType) {
        // phone, verifyCode and verifyType are forwarded in this order with no format or empty
        // checks, and the SendGiftBean reply is not read.
        new AddShareTaskBuilder().checkVerifyCode(phone, verifyCode, verifyType)
                .compose(mView.bindToLife())
                .compose(RxUtils.<SendGiftBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
                    @Override
                    public void onDataCallback(SendGiftBean responseObj) {
                        mView.checkPhoneCodeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Toasts throwable.getMessage(), so a throwable without a message passes
                        // null to toast.
                        MainThreadPostUtils.toast(throwable.getMessage());
                    }
                });
    }
}
