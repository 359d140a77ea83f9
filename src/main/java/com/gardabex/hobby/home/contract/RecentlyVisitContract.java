package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.home.bean.VisiterBean;

import java.util.List;

/**
 * Description: 最近访问
 */
public interface RecentlyVisitContract {


    /**
     * View接口
     */
    interface View extends IBaseView {
        /**
         * The view has three callbacks, while the presenter declares eight queries.
         */
        void showAccessHistory(List<VisiterBean> result);

        void showMyAccessHistory(List<VisiterBean> result);

        /**
         * This is the only callback named for follows.
         */
        void showFollowResult();
    }

    /**
     * P层接口
     */
    interface Presenter extends IBasePresenter {

        /**
         * 查看我的访问记录
         *
         * @param pageIndex 页码
         * @param pageSize  页数
         */
        void queryAccessHistoryUsers(int pageIndex, int pageSize);

        /**
         * 查看访问我的用户
         *
         * @param pageIndex 页码
         * @param pageSize  页数
         */
        void queryMyAccessHistoryUsers(int pageIndex, int pageSize);

        /**
         * 推荐好友
         *
         * @param pageIndex 页码
         * @param pageSize  页数
         */
        void queryRecommendUsers(int pageIndex, int pageSize);

        /**
         * 查询粉丝列表
         *
         * @param queryUserId 用户Id
         */
        void queryUserFans(String queryUserId);

        /**
         * 查询关注列表
         *
         * @param queryUserId 用户Id
         */
        void queryUserFollows(String queryUserId);

        /**
         * 查询好友
         *
         * @param userPin  用户号
         * @param pageIndex 页码
         * @param pageSize  页数
         */
        void queryUserByUserPin(int pageIndex, int pageSize, String userPin);

        /**
         * 查询好友
         *
         * @param queryUserId 用户Id
         */
        void queryUserFriends(String queryUserId);

        /**
         * 关注好友
         *
         * @param followId 关注用户Id
         */
        void addFollow(String followId);
    }
}
