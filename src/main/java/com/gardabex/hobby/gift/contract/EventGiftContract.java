/*
 * Declares a view interface that accepts a list of gifts and an account bean, and a presenter
 * interface with loadLocalData and requestUserLeftCash, each extending the base core interfaces.
 */
package com.gardabex.hobby.gift.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;

import java.util.List;

public interface EventGiftContract {

    interface View extends IBaseView {

        void updateView(List<ResponseSysGiftBean> giftBeanList);

        void requestUserLeftCashSuccess(ResponseAcountLeftCashBean acountLeftCashBean);

    }


    interface Prestenter extends IBasePresenter {

        void loadLocalData();

        void requestUserLeftCash();
    }

}
