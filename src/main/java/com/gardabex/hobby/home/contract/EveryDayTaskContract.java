/*
 * Pairs checkPhoneCode and shareTask requests with argument-free success callbacks; the presenter
 * interface here is spelled Presenter, which implementers must reference exactly.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

public interface EveryDayTaskContract {
    interface View extends IBaseView {
        void checkPhoneCodeSuccess();

        void shareTaskSuccess();
    }

    interface Presenter extends IBasePresenter {

        void checkPhoneCode(String phone, String code, int codeType);

        void shareTask();

    }
}
