/*
 * Declares the two halves of an MVP pair with no state or logic of its own. The View extends
 * IBaseView with void callbacks for topic and Tip lists and a failure signal. The Prestenter
 * extends IBasePresenter with void requests, so call order and threading are left to the
 * implementing classes.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.TopicEntity;
import com.gardabex.hobby.home.bean.UserCategoryBo;

import miratro.bean.Tip;

import java.util.List;

/**
 * Description: 创建活动
 */
public interface AddEventContract {
    /**
     * View接口
     */
    interface View extends IBaseView {
        void errorResult();
        void updateView(List<TopicEntity> list);

        void successEditHobby(List<Integer> hobbyList);

        void upAddHobbies(List<Tip> supList, List<Tip> subList);

        void updateInfoHobbies(List<Tip> tipList);
    }

    /**
     * P层接口
     */
    interface Prestenter extends IBasePresenter {
        void loadLocalData();

        void loadHobbies(int loadType);

        void setFavorities(UserCategoryBo userCategoryBo);

        void queryAllFavorities(String userId);

        /**
         * hobbyIds is passed as one String, while successEditHobby hands the View a List<Integer>,
         * so converting ids between the two forms is left to the implementer.
         */
        void editUserFavirites(String hobbyIds,int type);
    }
}
