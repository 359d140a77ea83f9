/*
 * Pairs a View and a Presenter for preparing a sport event: tags by category, mood categories
 * under a parent, and second-level tags.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.event.bean.TopicEntity;

import java.util.List;

/**
 * 描述：活动运动准备Contract
 */
public interface PublishSportPrepareContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        void updateView(List<TopicEntity> beanList);

        void showMoodCategorys(List<ServiceAllHobbyBean> data);

        /**
         * Takes the same list type as updateView, so the view can tell the two results apart only
         * by which callback is called.
         */
        void queryActivityTagSuccess(List<TopicEntity> data);
    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        void loadLocalData(String categoryId);

        /**
         * parentCategoryId is a boxed Integer and may be null, unlike the String ids of the other
         * two requests.
         */
        void queryMoodCategorys(Integer parentCategoryId);

        void loadSecondTags(String categoryId);
    }
}
