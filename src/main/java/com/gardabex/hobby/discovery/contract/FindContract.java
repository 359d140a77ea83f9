/*
 * Declares the view and presenter interfaces for the discovery screen. The presenter loads
 * classified events, discovery data and the head, and the view receives head image URLs and event
 * lists.
 */
package com.gardabex.hobby.discovery.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;

import java.util.List;

public interface FindContract {
    interface View extends IBaseView{

        void setHeadView(String[] urls);
        void updateRecycleView(List<ResponseClassifyEventsBean> topicEntities);
    }

    interface Prestenter extends IBasePresenter{
        void loadClassifyEvents(RequestClassifyEventBean requestBean);

        void getFindData();

        void getHead();
    }
}
