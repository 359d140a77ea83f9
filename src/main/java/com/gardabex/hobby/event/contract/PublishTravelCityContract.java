/*
 * Pairs a View and a Presenter for choosing a travel city, with two loads keyed by an int id, each
 * answered by its own callback with a list of place trees.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.ResponseTravelPlaceBean;

import java.util.List;

/**
 * 描述：发布活动（旅游）城市选择Contract
 */
public interface PublishTravelCityContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        void updateView(List<ResponseTravelPlaceBean> beanList);

        /**
         * Takes the same list type as updateView, so the view knows which load answered only by
         * which callback runs.
         */
        void loadGameListSuccess(List<ResponseTravelPlaceBean> data);
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        void loadLocalData(int placeData);

        void loadGameList(int placeId);
    }
}
