/*
 * Pairs a View and a Presenter for event details, with two request-and-callback pairs, one for a
 * performance and one for an attraction.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.AttractionBean;
import com.gardabex.hobby.event.bean.PerformanceBean;

/**
 * 描述：活动详情Contract
 */
public interface EventInfoContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        /**
         * Receives the performance fetched by detailActivityPerform, whose Integer arguments are
         * boxed and so may be null.
         */
        void getDetailActivityPerform(PerformanceBean bean);

        /**
         * Receives the attraction that getAttraction fetched for a showCode; neither request has a
         * failure callback here.
         */
        void getAttractionSuccess(AttractionBean bean);
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        /**
         * 获取演出详情信息
         *
         * @param showCategory 演出类型
         * @param showCode     演出编码
         */
        void detailActivityPerform(Integer showCategory, String showCode, Integer usid);

        /**
         * 获取景点详情信息
         */
        void getAttraction(String showCode);
    }
}
