/*
 * Pairs a view that receives one list of ResponseDynamicMsgBean items with a presenter that offers
 * two paged requests, both of which deliver into that same updateView.
 */
package com.gardabex.hobby.information.presenter;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.information.bean.ResponseDynamicMsgBean;

import java.util.List;

public interface DynamicMsgContract {

    interface View extends IBaseView {
        void updateView(List<ResponseDynamicMsgBean> msgBeans);
    }


    interface Presenter extends IBasePresenter {
        void requestEventList(int page, int size);

        void requestTopicList(int page, int size);
    }


}
