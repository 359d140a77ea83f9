/*
 * Pairs a View and a Presenter for a travel preparation time, and neither method passes data, so
 * updateView can only signal a refresh.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

/**
 * 描述：（旅游）准备时间Contract
 */
public interface PublishTravelPrepareTimeContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        void updateView();
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        void loadLocalData();
    }
}
