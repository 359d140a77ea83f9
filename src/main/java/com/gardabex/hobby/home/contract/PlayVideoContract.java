package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.home.bean.VideoCommenBean;

import java.util.List;

public interface PlayVideoContract {

    interface View extends IBaseView {
        void setData(List<VideoCommenBean> videoCommenBeen);

        void setGiftData(VideoCommenBean.VideoGiftBean data);

        void showFocusResult();

        void refreshView();

        void uploadResult();

        /**
         * This is the only callback that carries a failure message.
         */
        void showFailure(String result);

        /**
         * sendUserGift reports success here with no data.
         */
        void sendUserGiftSuccess();
    }

    /**
     * submitVideoIdentification takes modPrivate first, before the coordinates. addUserComment
     * takes eight arguments, and level, commentType and VIPLevel are ints.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 上传用户视频资料
         *
         * @param longitude 经度
         * @param latitude 纬度
         * @param city     城市
         * @param videoKey 视频地址
         */
        void submitVideoIdentification(String modPrivate, Double longitude, Double latitude, String city, String videoKey);

        /**
         * 查看用户视频信息
         *
         * @param userId 用户Id
         */
        void queryUserVideoInfo(String userId);

        /**
         * 关注好友
         *
         * @param followId 关注用户Id
         */
        void addFollow(String followId);

        /**
         * 取消关注
         *
         * @param userId 关注用户Id
         */
        void cancelFollow(String userId);

        /**
         * 添加评论
         *
         * @param returnId   回复人Id
         * @param content    评论内容
         * @param longitude  经度
         * @param latitude   纬度
         * @param level      评分
         */
        void addUserComment(String returnId, String content, Double longitude, Double latitude, int level, int commentType, String modPrivate, int VIPLevel);

        /**
         * 查询好友评论
         *
         * @param pageIndex 页码
         * @param pageSize  页数
         * @param userId    用户Id
         */
        void queryUserComments(Integer pageIndex, Integer pageSize, String userId);

        /**
         * 赠送好友礼物
         *
         * @param giftId      礼物Id
         * @param giftNumber  礼物数量
         * @param returnType  回复类型
         * @param toReturnId  收礼用户Id
         */
        void sendUserGift(int giftId, int giftNumber, int returnType, String toReturnId);
    }
}
