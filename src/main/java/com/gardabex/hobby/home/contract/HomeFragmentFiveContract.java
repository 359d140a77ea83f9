/*
 * A minimal pair: getUserInfo takes no arguments, and the View offers showUserInfo for a
 * UserBasicInfo result and an argument-free showError for failure.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;

public interface HomeFragmentFiveContract {

    interface View extends IBaseView {
        void showUserInfo(UserBasicInfo userBasicInfo);
        void showError();
    }

    interface Prestenter extends IBasePresenter {
        void getUserInfo();
    }
}
