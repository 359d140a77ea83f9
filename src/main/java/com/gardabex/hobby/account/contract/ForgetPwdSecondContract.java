/*
 * Pairs a presenter that sets a new password for a phone number with a view that is told of
 * success or given a failure message.
 */
package com.gardabex.hobby.account.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

public interface ForgetPwdSecondContract {
    interface Presenter extends IBasePresenter {
        void changePassword(String phone,String pwd);
    }


    interface View extends IBaseView {
        void successReset();
        void failReset(String msg);

    }
}
