/*
 * Declares the view and presenter contract for a detail screen. A screen implements View and
 * receives results through it, while a Presenter implementation takes requests keyed by ids, beans
 * and gift details. Most View callbacks carry no data and only signal success. The only failure
 * callbacks are masterSignInEventFailed and payChatFailure. Only updateView, showCommentList,
 * judgeEventNumSuccess, addCancelPraiseSuccess, addEventGiftSuccess and checkIfPayChatSuccess
 * carry data.
 */
package com.gardabex.hobby.event.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.RequestAddGiftEventBean;
import com.gardabex.hobby.event.bean.RequestAppilcationEventBean;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.home.bean.comments.AcyCommentsBean;
import com.gardabex.hobby.home.bean.userinfo.RequestAddAcyComment;
import com.gardabex.hobby.information.bean.ResponseEventMsgHeaderBean;

import java.util.ArrayList;

/**
 * 单身找搭子-男生-详情
 *
 */
public interface SinglePersonManDetailContract {
    interface View extends IBaseView {
        void updateView(ResponseEventInfoBean responseEventInfoBean);
        void signUpEventSuccess();
        void signInEventSuccess();
        void masterSignInEventSuccess();
        void masterSignInEventFailed();
        void cancelSignUpEventSuccess();
        void addCommentSuccess();
        void showCommentList(ArrayList<AcyCommentsBean> list);
        void cancelEventSuccess();
        void addPresentSuccess();
        void topEventSuccess();
        void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean);
        void reportEventSuccess();
        void addCancelPraiseSuccess(int state);
        void addEventGiftSuccess(ResponsePublishEventBean responsePublishBean);
        void sendGiftSuccess();

        void payChatSuccess();
        void payChatFailure();
        void castChatSuccess();
        void getChatTipsSuccess();
        void checkIfPayChatSuccess(ResponseEventMsgHeaderBean data);
    }

    interface Presenter extends IBasePresenter {
        void loadLocalData(String activityid, String userId); //获取本地数据
        /**
         * Overloaded by signUpEvent(RequestAppilcationEventBean) below; the argument types pick
         * which one is called at compile time.
         */
        void signUpEvent(String activityId, String joinerId);
        void signInEvent(String activityId,String userId,String name,String phone,String wx);
        void masterSignInEvent(String activityId,String userId,int gender);
        /**
         * Has a three-argument overload below whose first two ids are named userId and objectId
         * instead of activityId and joinerId, so argument order must follow the parameter names of
         * the overload being called.
         */
        void cancelSignUpEvent(String activityId, String joinerId);
        /**
         * Carries two gift identifiers: an int giftId and a boxed Long gifitId, which, unlike the
         * int, can be null; veiwsCode is boxed the same way.
         */
        void sendPresent(String activityId, String joinerId,int giftId,int nums,int huaBiNums,Long gifitId,String giftName,String url,Long veiwsCode);
        void addComment(RequestAddAcyComment add);
        /**
         * Takes numeric ids, unlike most requests here, which pass ids as strings.
         */
        void getCommentList(int objectId,int userId,int pagesize,int searchtype);
        void cancelEvent(String userId,String objectId);
        void cancelSignUpEvent(String userId,String objectId,String content);
        void topEvent(String objectId,String userId,int gender);
        void judgeEventNum();
        void reportEvent(int userId,String activityId,String remark);

        void addEventGift(RequestAddGiftEventBean gift);
        void addCancelPraise(int objectId,int praiseType);
        void sendGift(int app, int sender_id, int receiver_id, String nick);

        void signUpEvent(RequestAppilcationEventBean request);
        void payChat(String userId, int gender, int type);

        void castChat();
        void getChatTips();
        void checkIfPayChat(String userId);
    }
}
