/*
 * Pairs one filtered request, getCategoryUsers, with a list callback and an argument-free error
 * callback; its presenter interface is named Presenter.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.home.bean.HomeFilterRequestBean;
import com.gardabex.hobby.home.bean.HomeHobbyResponseBean;

import java.util.List;

/**
 * Description: 兴趣的Fragment
 */
public interface HomeHobbyFragmentContract {

    interface View extends IBaseView {
        void getDataError();

        void setDataToView(List<HomeHobbyResponseBean> homeHobbyResponseBeens);
    }

    interface Presenter extends IBasePresenter {
        /**
         * All filter criteria travel in a single HomeFilterRequestBean, so adding a criterion
         * changes the bean, not this signature.
         */
        void getCategoryUsers(HomeFilterRequestBean requestBean);
    }
}
