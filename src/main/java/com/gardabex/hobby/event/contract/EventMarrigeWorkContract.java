/*
 * Pairs a View and a Presenter for the marriage work info screen; loadLocalData takes no input,
 * and its result arrives through updateView.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.ResponseEventMarrigeWorkBean;

/**
 * 描述：婚恋工作信息Contract
 */
public interface EventMarrigeWorkContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        /**
         * Receives the whole work info bean in a single call.
         */
        void updateView(ResponseEventMarrigeWorkBean bean);
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        void loadLocalData();
    }
}
