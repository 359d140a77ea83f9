/*
 * Declares paged and unpaged list requests on the Prestenter and list or bean callbacks on the
 * View. getMyEventSuccess and getMyAttendEventSuccess both take List<ResponseClassifyEventsBean>,
 * so one list adapter type could serve both.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;
import com.gardabex.hobby.home.bean.ResponsePayRecordBean;

import java.util.List;

/**
 * Description: 活动管理
 */
public interface EventManagerContract {

    /**
     * View接口
     */
    interface View extends IBaseView {
        void getMyEventSuccess(List<ResponseClassifyEventsBean> result);

        void getMyAttendEventSuccess(List<ResponseClassifyEventsBean> result);

        void getReceiveGiftListSuccess(ResponseGlamourBean result);

        void getPayRecordListSuccess(List<ResponsePayRecordBean> result);
    }

    /**
     * P层接口
     */
    interface Prestenter extends IBasePresenter {
        void getMyEvent(RequestClassifyEventBean request);

        void getMyAttendEvent(String userId);

        void getReceiveGiftList();

        /**
         * getPayRecordList and getStarRecordList take the same (flowType, pageIndex, pageSize)
         * ints; being primitives, a page must always be given and cannot be null.
         */
        void getPayRecordList(int flowType, int pageIndex, int pageSize);

        void getStarRecordList(int flowType, int pageIndex, int pageSize);

    }

}
