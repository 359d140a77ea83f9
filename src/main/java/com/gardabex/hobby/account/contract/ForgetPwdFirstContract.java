/*
 * Defines the forgotten-password step: the presenter requests and checks a phone code, and the
 * view shows the result or the failure.
 */
package com.gardabex.hobby.account.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

public interface ForgetPwdFirstContract {
    interface Presenter extends IBasePresenter {
        void getForgetCode(String phone,int typ);
        void checkPhoneCode(String phone,String code,int typ);
    }

    interface View extends IBaseView {
        void successMsg(String msg);
        void checkPhoneCodeSuccess();
        void failMsg();
    }
}
