/*
 * Pairs a View of void callbacks with a Prestenter of void requests for follow groups. No method
 * returns a value, so any result can reach the View only through callbacks whose parameters carry
 * ArticleOfFollowGroupBean or ArticleOfFollowRelationGroupBean lists, or nothing.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;
import com.gardabex.hobby.home.bean.RequestModifyGroupBean;
import com.gardabex.hobby.home.bean.RequestSortGroupBean;

import miratro.bean.ArticleOfFollowRelationGroupBean;

import java.util.List;

/**
 * interface AddNumbersContract
 */
public interface AddNumbersContract {
    interface View extends IBaseView {
        void getGroupNumbersSuccess(List<ArticleOfFollowGroupBean> result);

        void addGroupSuccess();

        void deleteGroupSuccess();

        void orderGroupSuccess();

        void errorResult();

        void getGroupRelationsListSuccess(List<ArticleOfFollowRelationGroupBean> result);

        void relationGroupSuccess();

        void cancelNoticeSuccess();
    }

    /**
     * Group ids and names are plain Strings, while ordering and relation changes travel as request
     * beans.
     */
    interface Prestenter extends IBasePresenter {
        void getGroupNumbers();

        void addGroup(String groupName);

        void deleteGroup(String groupId);

        void orderGroup(RequestSortGroupBean request);

        /**
         * speciesIds is one String rather than a list, so several ids must be joined by the caller
         * in whatever form the implementer expects.
         */
        void getGroupRelationsList(String speciesIds);

        void relationGroup(RequestModifyGroupBean request);

        void cancelNotice(String subscriptionId);
    }
}
