/*
 * Lets the welcome screen ask its presenter for the system configuration and receive it as a
 * SystemConfigBean on the view.
 */
package com.gardabex.hobby.account.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.SystemConfigBean;

public interface LoginWelcomContract {

    interface Presenter extends IBasePresenter {
        void getSystemConfig();
    }


    interface View extends IBaseView {
        void getSystemConfigSuccess(SystemConfigBean response);
    }
}
