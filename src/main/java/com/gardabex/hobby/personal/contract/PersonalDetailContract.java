/*
 * Contract for the user detail screen. The Presenter issues requests on a target user id: load
 * details, follow, cancel follow, blacklist, query that user's activities by coordinates, invite,
 * ask for a photo upload, report and send a gift. The View receives outcomes through callbacks
 * named after those actions. Most of them carry no payload, while showInviteResult gets a message
 * string and showQueryMyActivityResult gets a list of ResponseClassifyEventsBean.
 */
package com.gardabex.hobby.personal.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

import java.util.List;

//用户详情
public interface PersonalDetailContract {

    /**
     * The interface View.
     */
    public interface View extends IBaseView {

        /**
         * Method: 根据用户id获取的用户详情数据
         *
         * @param personalDetail
         */
        void successPersonalDetail(ResponsePersonalDetailBean personalDetail);

        /**
         * Takes no argument, so the view gets no data back from the follow request through this
         * method.
         */
        void showFocusResult();

        void showBlackResult();

        void showInviteResult(String message);

        void showQueryMyActivityResult(List<ResponseClassifyEventsBean> params);

        void showReportResult();

        void sendUserGiftSuccess();
    }

    /**
     * The interface Presenter.
     */
    public interface Prestenter extends IBasePresenter {

        void getPersonalDetail(String userId);

        /**
         * 关注某人
         *
         * @param userId
         */
        void addFollow(String userId);

        /**
         * 加入黑名单
         *
         * @param userId
         */
        void addBlacklist(String userId);

        /**
         * 取消关注某人
         *
         * @param userId
         */
        void cancelFollow(String userId);


        /**
         * 查询我的活动
         *
         * @param longitude
         * @param latitude
         */
        void queryMyActivity(Double longitude, Double latitude, String userId);

        /**
         * The invite is described by an integer type, the invitation id, a message and the target
         * user's id.
         */
        void addInviteMessage(int type, String invitationId, String message, String targetUserId);

        void inviteUploadPhoto(String targetUserId);

        void report(String userId, String content, String reason);

        /**
         * Sends num gifts of the given gift id and type to the user with this id; success is
         * reported through View.sendUserGiftSuccess.
         */
        void sendUserGift(int num, int giftId, int type, String userId);

    }
}
