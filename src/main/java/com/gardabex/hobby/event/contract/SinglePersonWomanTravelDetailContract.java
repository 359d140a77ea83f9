/*
 * Pairs a View interface with a Presenter interface, each with one method that takes no arguments:
 * updateView on the view and loadLocalData on the presenter.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

/**
 * 单身找搭子-女生-旅行详情
 *
 */
public interface SinglePersonWomanTravelDetailContract {
    interface View extends IBaseView {
        void updateView();
    }

    interface Presenter extends IBasePresenter {
        void loadLocalData(); //获取本地数据
    }
}
