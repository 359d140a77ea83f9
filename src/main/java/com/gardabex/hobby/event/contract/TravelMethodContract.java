/*
 * Pairs a View whose only method is updateView with a Presenter whose only method is
 * loadLocalData, both without arguments.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

public interface TravelMethodContract {
    interface View extends IBaseView {
        void updateView();
    }

    interface Presenter extends IBasePresenter {
        void loadLocalData(); //获取本地数据
    }
}
