/*
 * Pairs a View and a Presenter for choosing a date, and neither method passes any data.
 * loadLocalData can therefore only signal updateView, and the view gets its content from
 * elsewhere.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

/**
 * 描述：自定义时间Contract
 */
public interface CustomDateContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        void updateView();
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Prestenter extends IBasePresenter {
        void loadLocalData();
    }
}
