/*
 * Covers the first registration step: the presenter fetches and checks a phone code, and the view
 * gets the code text, a check success or a failure.
 */
package com.gardabex.hobby.account.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

public interface RegisterFristContract {
    interface Presenter extends IBasePresenter {
        void getMsgCode(String phone);
        void checkPhoneCode(String phone,String code,int typ);
    }

    interface View extends IBaseView {
        void setMsgCode(String msg);
        void checkPhoneCodeSuccess();
        void failCode();

    }
}
