/*
 * Pairs a View and a Presenter for publishing a travel event; loadLocalData takes nothing, and
 * both option lists come back in one bean through updateView.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.ResponseTravelInfoBean;

/**
 * 描述：发布活动（旅游）Contract
 */
public interface PublishTravelContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        void updateView(ResponseTravelInfoBean bean);
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        void loadLocalData();
    }
}
