/*
 * Pairs a view that receives a list of system messages with a presenter that requests one page of
 * them by page number and size.
 */
package com.gardabex.hobby.information.presenter;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.information.bean.ResponseSystemMsgBean;

import java.util.List;

public interface SystemMsgContract {

    interface View extends IBaseView {
        void updateView(List<ResponseSystemMsgBean> msgBeans);
    }


    interface Presenter extends IBasePresenter {
        void requestEventList(int page, int size);
    }


}
