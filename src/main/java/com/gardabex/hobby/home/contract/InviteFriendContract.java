/*
 * Declares an invitation and reward screen's contract. Eight Prestenter requests each sit beside a
 * View success callback that takes the matching bean, a list of beans, or nothing.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.home.bean.InviteHasBean;
import com.gardabex.hobby.home.bean.InviteUserTaskBean;
import com.gardabex.hobby.home.bean.ListUserInviteBean;
import com.gardabex.hobby.home.bean.RewardBean;
import com.gardabex.hobby.home.bean.RewardDetailBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;

import java.util.List;

public interface InviteFriendContract {

    interface View extends IBaseView {
        void loadMeInfoSuccess(UserBasicInfo userBasicInfo);

        /**
         * This takes a ResponseEventNumBean, not the UserBasicInfo taken by FilterContract's
         * callback of the same name, so one View class cannot satisfy both with a single method.
         */
        void getVideoAuthSuccess(ResponseEventNumBean data);

        void hasInviteFriendSuccess(InviteHasBean data);

        void listUserInviteSuccess(List<ListUserInviteBean> data);

        void queryInviteUserSuccess(InviteUserTaskBean data);

        void queryRewardSuccess(RewardBean data);

        void queryRewardDetailSuccess(List<RewardDetailBean> data);

        void receiveRewardSuccess();
    }


    /**
     * Two paged requests, listUserInvite and queryRewardDetail, take primitive int pageIndex and
     * pageSize; queryInviteUser is the only request that takes a user id.
     */
    interface Prestenter extends IBasePresenter {
        //加载个人信息
        void loadMeInfo();

        //查询视频认证信息
        void queryVideoAuth();

        //查看是否有邀请关系
        void hasInviteFriend();

        //查看我邀请的人
        void listUserInvite(int pageIndex, int pageSize);

        //查看我的任务
        void queryInviteUser(String fromUserId);

        //查询奖励总览
        void queryReward();

        //奖励明细
        void queryRewardDetail(int pageIndex, int pageSize);

        //领取奖励
        void receiveReward();

    }
}
