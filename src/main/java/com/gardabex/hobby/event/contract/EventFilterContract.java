/*
 * Pairs a View and a Presenter for event filtering: loadLocalData takes nothing, and the region
 * trees reach the view only through updateView.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;

import java.util.List;

/**
 * 描述：活动筛选Contract
 */
public interface EventFilterContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        /**
         * Gets the whole list of root regions in one call; this contract has no failure callback.
         */
        void updateView(List<ResponseFilterCityBean> beanList);
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        void loadLocalData();
    }
}
