/*
 * Declares the view callbacks and presenter requests for a screen that confirms event sign-ups,
 * pays for chat, sends gifts or fetches a gift price, loads an activity's details and reads chat
 * page header data.
 */
package com.gardabex.hobby.information.presenter;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.information.bean.ResponseEventMsgHeaderBean;
import com.gardabex.hobby.information.bean.SendGiftPriceBean;

public interface SignUpCertainContract {

    interface View extends IBaseView {
        void updateView();

        /**
         * The presenter calls payChatSuccess on success and payChatFailure on failure, so the view
         * hears about both outcomes of a chat payment.
         */
        void payChatSuccess();
        void payChatFailure();

        void sendGiftToUserSuccess();

        void buySendGiftToUserSuccess(SendGiftPriceBean sendGiftPrice);

        /**
         * Both callbacks receive the same header bean type. The presenter picks between them
         * according to whether checkChatPageMsg or reCheckChatPageMsg was called.
         */
        void updateBeginView(ResponseEventMsgHeaderBean headerBean);
        void updateReBeginView(ResponseEventMsgHeaderBean headerBean);

        void getManyEventInfoSuccess(ResponseEventInfoBean eventInfo);
    }


    interface Presenter extends IBasePresenter {

        void getManyEventInfo(String activityId);

        void signUpCertainEvent(String activityId, String attendId, int status);

        void payChat(String chatUserId, int payCount, int payMethod);

        void sendGiftToUser(int count, int payMethod, int presentId, String targetUserId);

        void buySendGiftToUser(String loginUserId, String userId, String activityId, String status);


        void checkChatPageMsg(String accId);

        void reCheckChatPageMsg(String accId);
    }


}
