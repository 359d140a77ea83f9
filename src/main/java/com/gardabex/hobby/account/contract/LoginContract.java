/*
 * Defines the login exchange: the presenter submits phone and password and uploads a push device
 * token, and the view receives the login response bean, a failure or upload success.
 */
package com.gardabex.hobby.account.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.account.bean.ResponseLoginBean;

public interface LoginContract {

    interface Presenter extends IBasePresenter {

        void submit(String phone,String pwd);
        void uploadPushDevice(String deviceToken);
    }

    interface View extends IBaseView {
        void loginSeccess(ResponseLoginBean responseObj);
        void loginFail();
        void uploadPushDeviceSuccess();
    }
}
