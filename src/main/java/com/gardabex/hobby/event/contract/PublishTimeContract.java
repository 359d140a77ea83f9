/*
 * Pairs a View and a Presenter for choosing a time; loadLocalData takes nothing, and the options
 * arrive as topics through updateView.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.TopicEntity;

import java.util.List;

/**
 * 描述：选择时间Contract
 */
public interface PublishTimeContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        void updateView(List<TopicEntity> beanList);
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        void loadLocalData();
    }
}
