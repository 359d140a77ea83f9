/*
 * Contract for a user's mood list screen. The View receives results: the mood list, the outcome of
 * giving a like, the user's personal detail, the outcome of praising and basic user info. The
 * Presenter issues the matching requests, such as paged mood queries by user id, likes, praise and
 * detail lookups.
 */
package com.gardabex.hobby.personal.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

import java.util.List;

//用户动态列表
public interface MoodsListContract {

    /**
     * The interface View.
     */
    public interface View extends IBaseView {

        /**
         * Method: 根据用户id获取对应得心情列表数据
         *
         * @param moods
         */
        void successMoods(List<ResponseMoodsBean> moods);

        /**
         * Method:赞一下成功后动态的更新视图
         */
        void successGoodUp();

        /**
         * Receives the same ResponsePersonalDetailBean type that the personal detail screen uses.
         */
        void successPersonalDetail(ResponsePersonalDetailBean personalDetail);

        /**
         * Gets back both the request bean and the favour value that were passed to praise, so the
         * view can tell which item to update.
         */
        void successPraise(RequestGiveGoodBean params, int favour);

        void showUserInfoDetail(UserBasicInfo userBasicInfo);
    }

    /**
     * The interface Presenter.
     */
    public interface Prestenter extends IBasePresenter {

        /**
         * 根据用户ID获取对应心情列表数据
         *
         * @param pageIndex the page index
         * @param total     the total
         * @param userId     the user id
         */
        void queryUserMoods(int pageIndex, int total, String userId);

        /**
         * 赞一下
         * @param goodBean
         *
         */
        void giveGood(RequestGiveGoodBean goodBean);
        void getPersonalDetail(String userId);

        void praise(RequestGiveGoodBean params, int favour);

        /**
         * Praises a mood comment by its id, with a size value and the user id.
         */
        void praiseMoodComment(String commentId, int size, String userId);

        /**
         * Takes no user id, unlike getPersonalDetail; its result arrives through
         * View.showUserInfoDetail as a UserBasicInfo.
         */
        void getUserInfoDetail();
    }
}
