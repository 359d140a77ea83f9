/*
 * Pairs a View and a Presenter for publishing a marriage event, with requests to publish, to load
 * regions and to load work info.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.RequestPublishEventBean;
import com.gardabex.hobby.event.bean.ResponseEventMarrigeWorkBean;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;

import java.util.List;

/**
 * 描述：发布活动（婚恋）Contract
 */
public interface PublishMarriageContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        /**
         * updateView is overloaded on ResponsePublishEventBean and on a list, so a call with a
         * bare null won't compile without a cast.
         */
        void updateView(ResponsePublishEventBean bean);

        void updateView(List<ResponseFilterCityBean> beanList);

        /**
         * The publish was refused or did not reach the server.
         */
        void publishFailure();

        void loadMarrageInfoSuccess(ResponseEventMarrigeWorkBean bean);
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        /**
         * The two loadLocalData overloads differ only in whether a request bean is passed.
         */
        void loadLocalData(RequestPublishEventBean requestBean);

        void loadLocalData();

        /**
         * Its result arrives through loadMarrageInfoSuccess as a ResponseEventMarrigeWorkBean.
         */
        void loadMarrageInfo();
    }
}
