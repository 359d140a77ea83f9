/*
 * Pairs a View and a Presenter for the publish success screen: loadLocalData sends a gift request
 * bean, and updateView gets back a ResponsePublishEventBean.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.RequestAddGiftEventBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;

/**
 * 描述：发布活动成功Contract
 */
public interface PublishSuccessContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        void updateView(ResponsePublishEventBean bean);
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        void loadLocalData(RequestAddGiftEventBean requestBean);
    }
}
