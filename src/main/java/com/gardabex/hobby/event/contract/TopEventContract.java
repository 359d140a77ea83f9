/*
 * Pairs a View and a Presenter. The presenter has requestUserLeftCash and loadLocalData. The view
 * has requestUserLeftCashSuccess, which receives a ResponseAcountLeftCashBean, and updateView,
 * which takes no arguments.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;

public interface TopEventContract {
    interface View extends IBaseView {
        void updateView();
        void requestUserLeftCashSuccess(ResponseAcountLeftCashBean bean);
    }

    interface Presenter extends IBasePresenter {
        void requestUserLeftCash();
        void loadLocalData(); //获取本地数据
    }
}
