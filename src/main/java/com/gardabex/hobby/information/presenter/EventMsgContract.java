/*
 * Pairs a view that receives event-message lists and a bare confirmation signal with a presenter
 * that loads a page of event messages and sends a status for one attendee of one activity.
 */
package com.gardabex.hobby.information.presenter;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.information.bean.ResponseManyEventMsgBean;

import java.util.List;

public interface EventMsgContract {

    interface View extends IBaseView {
        void updateView(List<ResponseManyEventMsgBean> msgBeans);
        void certainEventActivitySuccess();
    }


    interface Presenter extends IBasePresenter {
        void requestEventList(int page, int size);

        void certainEventActivity(String activityId, String attendId, int status);
    }


}
