/*
 * Declares the view and presenter interfaces for a single trend's detail page. The presenter loads
 * the trend and its comments, adds, praises and deletes comments, deletes or reports the trend,
 * follows or unfollows topics, and sends gifts or presents. Each view method receives the result
 * of one of these requests, such as the loaded detail, a comment list or a success signal.
 */
package com.gardabex.hobby.discovery.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.discovery.bean.RequestAddComment;
import com.gardabex.hobby.discovery.bean.RequestCommentBean;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.RequestSendPresentBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodCommentBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.discovery.bean.TrendDetailRequestBean;

import java.util.List;

public interface TrendDetailContract {

    interface View extends IBaseView {

        void updateDetail(ResponseMoodsBean data);

        void successComent();

        void successGoodUp(int status);

        void sendGiftSuccess();

        void addFollowTopicSuccess();

        void cancelFollowTopicSuccess();

        void updateComment(List<ResponseMoodCommentBean> commentBeanList);

        void successGiveComentGood();

        void successDeleteTrend();

        void showCommentDetailById(ResponseMoodCommentBean commentBean);

        void showReportResult();
    }

    interface Prestenter extends IBasePresenter {
        void getDetailTrend(TrendDetailRequestBean requestTrend);

        void addMoodComment(RequestAddComment pCommentBean);

        /**
         * status is passed back to successGoodUp.
         */
        void giveGood(RequestGiveGoodBean giveGoodBean, int status);

        void sendDetailGift(int receiverId, int targetId, int targetType, String title);

        void cancelFollowTopic(Long id);

        void addFollowTopic(Long id, String name);

        void getComments(RequestCommentBean requestComment);

        void praiseMoodComment(String id, int position, String type);

        /**
         * Looks up one comment by id, together with its mood id and type; the view declares
         * showCommentDetailById for showing a single comment.
         */
        void getCommentDetailById(Long commentId, String moodId, String type);

        void deleteMoodComment(String id);

        void deleteMood(String id);

        /**
         * sendDetailGift has three overloads: a base one, one that adds a consume type, and one
         * that adds a consume type and a comment id.
         */
        void sendDetailGift(int receiverId, int targetId, int targetType, int consumeType, String title, long commentId);

        void sendPresent(RequestSendPresentBean presentBean);

        void report(String trendId,String reason,String beReportUser,String reportUser);

        void sendDetailGift(int receiverId, int targetId, int targetType, int consumeType, String title);
    }
}
