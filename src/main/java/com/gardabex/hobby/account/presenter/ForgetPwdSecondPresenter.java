/*
 * Resets the password for a phone number through ResetPwdBuilder and tells the view whether it
 * worked. The builder is created once in the constructor and reused for every call.
 */
package com.gardabex.hobby.account.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.account.contract.ForgetPwdSecondContract;
import com.gardabex.hobby.account.request.ResetPwdBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

public class ForgetPwdSecondPresenter implements ForgetPwdSecondContract.Presenter {
    private Context mContext;
    private ForgetPwdSecondContract.View mView;

    private ResetPwdBuilder mBuilder;

    public ForgetPwdSecondPresenter(Context context, ForgetPwdSecondContract.View view) {
        mContext = context;
        mView = view;
        mBuilder =new ResetPwdBuilder();
    }


    @Override
    public void changePassword(String phone, String pwd) {
        mBuilder.resetPwd(phone,pwd)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        mView.successReset();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failures pass the throwable's message straight to the view, and that
                        // message may be null.
                        mView.failReset(t.getMessage());
                    }

                    @Override
                    public void onNullDataCallBack() {
                        // A response without data is treated as a failed reset: the base handling
                        // runs first, then the view gets the fixed message.
                        super.onNullDataCallBack();
                        mView.failReset("重置失败");
                    }
                });
    }
}
