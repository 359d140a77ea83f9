/*
 * Pairs a View and a Presenter for event tags, with three requests each answered by its own View
 * callback: local tags, system config and activity tags.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.SystemConfigBean;
import com.gardabex.hobby.event.bean.TopicEntity;

import java.util.List;

/**
 * 描述：活动添加标签Contract
 */
public interface EventTagContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        /**
         * updateView and queryActivityTagSuccess both take List<TopicEntity>, so the view can tell
         * the two results apart only by which one is called.
         */
        void updateView(List<TopicEntity> beanList);

        void loadSystemConfigSuccess(SystemConfigBean data);

        void queryActivityTagSuccess(List<TopicEntity> list);
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        /**
         * categoryId is a String here, unlike the int that EventsContract's loadLocalData takes.
         */
        void loadLocalData(String categoryId);

        void loadSystemConfig();

        void queryActivityTag();
    }
}
