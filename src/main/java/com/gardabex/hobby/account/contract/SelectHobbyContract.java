/*
 * Lets the hobby selection screen ask its presenter for data and receive the full list of
 * ServiceAllHobbyBean entries on the view.
 */
package com.gardabex.hobby.account.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;

import java.util.List;

public interface SelectHobbyContract {
    interface Presenter extends IBasePresenter {
        void getData();
    }


    interface View extends IBaseView {
        void setAllView(List<ServiceAllHobbyBean> data);
    }
}
