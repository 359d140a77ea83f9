/*
 * Declares the view and presenter interfaces for a paged feed of mood posts. The presenter loads
 * moods, followed topics, banner pictures and mood categories, and acts on single items by
 * praising, deleting, denying or reporting them. The view methods are the matching result
 * callbacks, and those for item actions carry the list position back.
 */
package com.gardabex.hobby.discovery.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.RequestMoodsBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.event.bean.SplashAdBean;

import java.util.List;

public interface FindPagerContract {

    interface View extends IBaseView {
        void updateView(List<ResponseMoodsBean> moodBeanList);

        void successGoodUp();

        void successPraise(RequestGiveGoodBean requestGiveGood, int position);

        void successDeleteTrend(int position);

        void successDeny(int position);

        void showBannerInfo(List<SplashAdBean> banners);

        void showReportResult();

        void showMoodCategorys(List<ServiceAllHobbyBean> mData);
    }

    interface Prestenter extends IBasePresenter {
        void getMood(RequestMoodsBean requestMoods);

        /**
         * Praise, delete and deny take a list position, and the view callbacks declared for them
         * take one too, so an implementation can name the row to update.
         */
        void praise(RequestGiveGoodBean requestGiveGood, int position);

        void deleteMood(String id, int position);

        void deny(String moodId, int position);

        void querySystemLoadPic(Integer conditionType);

        void praiseMoodComment(String id, int position, String type);

        void queryListFollowTopic(RequestMoodsBean requestMoods);

        void queryMoodCategorys(Integer moodHobbyId);

        void report(String trendId,String reason,String beReportUser,String reportUser);
    }
}
