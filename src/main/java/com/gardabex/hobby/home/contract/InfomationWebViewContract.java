/*
 * Declares an article detail screen's contract. The Presenter's requests cover detail paging,
 * likes, collecting, comments and a gift. The View receives the matching result beans or an
 * argument-free signal.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.bean.comments.CommentsBean;
import com.gardabex.hobby.home.bean.comments.CommentsCommonBean;
import com.gardabex.hobby.home.bean.userinfo.RequestAddInfoComment;

public interface InfomationWebViewContract {

    interface View extends IBaseView {
        void showArticleInfoDetail(CommentsCommonBean result);

        void showPraiseResult(CommentsBean result);

        void showPraiseToCommentResult(CommentsBean result);

        /**
         * Arguments arrive as (requestType, article, position), while collectArticle and
         * cancelCollectArticle take (article, position, requestType), so an implementer passing
         * them through must reorder them.
         */
        void showCollectResult(int requestType, InformationItemBean articleBean, int currentPosition);

        /**
         * Two comment callbacks exist, one carrying the new CommentsBean and one with no argument;
         * which one is called is up to the implementer.
         */
        void showAddCommentResult_new(CommentsBean result);
        void showAddCommentResult();

        void sendConsultationGiftSuccess();

    }

    interface Presenter extends IBasePresenter {
        /**
         * 获取文章详情
         *
         * @param userId    用户Id
         * @param articleId 文章Id
         * @param pageIndex 页码
         */
        void getArticleInfoDetail(String userId,Long articleId,Integer pageIndex);

        void collectArticle(InformationItemBean article, int currentPosition, int requestType);

        /**
         * 点赞
         */
        void praiseToArticle(String userId, Long articleId);

        void praiseToComment(String userId, Long articleId);

        /**
         * 取消收藏
         */
        void cancelCollectArticle(InformationItemBean article, int currentPosition, int requestType);

        void addComment(RequestAddInfoComment request);

        /**
         * Seven positional parameters, five of them Strings, so passing the Strings in the wrong
         * order still compiles.
         */
        void sendConsultationGift(String modprivate,String toUserId,int giftId,int giftNumber,String giftName,String picKey,String SendMessage);
    }
}
