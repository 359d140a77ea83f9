/*
 * Wraps the discovery endpoints of FindService so that each call returns a Single. Methods that
 * already hold a request bean pass it straight through. Methods that take loose arguments first
 * pack them into a Gson JsonObject whose keys match the body fields, then hand it to the matching
 * service method. Every instance shares one static service proxy, which the first constructor call
 * creates.
 */
package com.gardabex.hobby.discovery.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.discovery.bean.RequestAddComment;
import com.gardabex.hobby.discovery.bean.RequestCommentBean;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.RequestMoodsBean;
import com.gardabex.hobby.discovery.bean.RequestPublishTrendBean;
import com.gardabex.hobby.discovery.bean.RequestSendPresentBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodCommentBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.discovery.bean.TrendDetailRequestBean;
import com.gardabex.hobby.event.bean.SplashAdBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class FindBuilder {
    /**
     * Stays null until the first FindBuilder is constructed. Later builders reuse the same proxy
     * instead of asking ServiceFactory again.
     */
    private static FindService mFindService;

    public FindBuilder() {
        if (mFindService == null) {
            mFindService = ServiceFactory.getInstance().createService(FindService.class);
        }
    }

    /**
     * 删除自己发布的心情
     */
    public Single<BaseBean<Object>> deleteMood(String moodId) {

        // Builds a one-key body. For example, moodId "m1" becomes {"moodId":"m1"}, which is posted
        // to mood/deleteMood.
        JsonObject res = new JsonObject();
        // If filling the body throws, the stack trace is printed and the partly built body is
        // still sent. Callers always get a Single back, never an exception.
        try {
            res.addProperty("moodId", moodId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFindService.deleteMood(res);
    }


    /**
     * 查询指定心情详情
     */
    public Single<BaseBean<ResponseMoodsBean>> getDetailMoods(TrendDetailRequestBean requestBean) {
        // The Retrofit proxy serializes the bean as the request body. With an RxJava Single return
        // type, the request starts only when the caller subscribes.
        return mFindService.detailMoods(requestBean);
    }


    /**
     * 点赞/取消点赞
     */
    public Single<BaseBean<Object>> giveGood(RequestGiveGoodBean requestBean) {
        return mFindService.giveGood(requestBean);
    }

    /**
     * 发布心情
     */
    public Single<BaseBean<Object>> publishTrend(RequestPublishTrendBean requestBean) {
        return mFindService.publishTrend(requestBean);
    }

    /**
     * 查询心情列表
     */
    public Single<BaseBean<List<ResponseMoodsBean>>> getMoods(RequestMoodsBean requestBean) {
        return mFindService.queryMoods(requestBean);
    }

    /**
     * 查询关注话题心情列表
     */
    public Single<BaseBean<List<ResponseMoodsBean>>> queryListFollowTopic(RequestMoodsBean requestBean) {
        return mFindService.queryListFollowTopic(requestBean);
    }


    /**
     * 赠送礼物
     */
    public Single<BaseBean<Object>> sendPresent(RequestSendPresentBean requestBean) {
        return mFindService.sendPresent(requestBean);
    }

    /**
     * 心情评论
     */
    public Single<BaseBean<Object>> addMoodComment(RequestAddComment requestBean) {
        return mFindService.addMoodComent(requestBean);
    }


    /**
     * @param commentId 删除评论
     */
    public Single<BaseBean<Object>> deleteMoodComment(String commentId) {

        // commentId is sent as a string, for example {"commentId":"c7"}.
        JsonObject res = new JsonObject();
        try {
            res.addProperty("commentId", commentId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFindService.deleteMoodComment(res);
    }

    /**
     * @param commentId    评论的id
     * @param status       0表示点赞，1表示取消点赞
     * @param toUserId     被评论的人的Id
     */
    public Single<BaseBean<Object>> praiseMoodComment(String commentId, int status, String toUserId) {
        // The status key is sent as a number: 0 likes and 1 cancels the like, per the parameter
        // doc above.
        JsonObject res = new JsonObject();
        try {
            res.addProperty("commentId", commentId);
            res.addProperty("status", status);
            res.addProperty("toUserId", toUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFindService.praiseMoodComment(res);
    }

    public Single<BaseBean<List<ResponseMoodCommentBean>>> queryMoodComments(RequestCommentBean requestBean) {
        return mFindService.queryMoodComments(requestBean);
    }

    /**
     * 心情举报
     */
    public Single<BaseBean<Object>> report(String moodId, String reason, String beReportUser, String reportUser) {
        // All four fields go out as strings in one body, for example
        // {"moodId":"m1","reason":"spam","beReportUser":"u2","reportUser":"u1"}.
        JsonObject res = new JsonObject();
        try {
            res.addProperty("moodId", moodId);
            res.addProperty("reason", reason);
            res.addProperty("beReportUser", beReportUser);
            res.addProperty("reportUser", reportUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFindService.report(res);
    }

    public Single<BaseBean<List<ServiceAllHobbyBean>>> queryMoodCategorys(int parentId) {
        // parentId is a primitive int, so it is always a JSON number; 0 gives {"parentId":0}.
        JsonObject res = new JsonObject();
        try {
            res.addProperty("parentId", parentId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFindService.queryMoodCategorys(res);
    }

    /**
     * 取消关注话题
     */
    public Single<BaseBean<Object>> cancelFollowTopic(Long moodId) {
        // moodId is a Long here, so it is sent as a JSON number. In deleteMood and deny it is sent
        // as a string.
        JsonObject res = new JsonObject();
        try {
            res.addProperty("moodId", moodId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFindService.cancelFollowTopic(res);
    }

    /**
     * 关注话题
     */
    public Single<BaseBean<Object>> addFollowTopic(Long moodId, String moodUserId) {
        JsonObject res = new JsonObject();
        try {
            res.addProperty("moodId", moodId);
            // The body mixes a numeric moodId with a string user id, for example
            // {"moodId":5,"moodUserId":"u3"}.
            res.addProperty("moodUserId", moodUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFindService.addFollowTopic(res);
    }

    /**
     * 查询加载图片信息列表
     *
     * @param imageType 获取图片的类型1-启动页。2-轮播。3-好友寻猫（图片)
     */
    public Single<BaseBean<List<SplashAdBean>>> getSystemBannerConfig(Integer imageType) {
        JsonObject res = new JsonObject();
        try {
            // The type goes out as a number, so 2 gives {"imageType":2}.
            res.addProperty("imageType", imageType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFindService.getSystemBannerConfig(res);
    }


    /**
     * 否认动态心情
     */
    public Single<BaseBean<Object>> deny(String moodId) {
        JsonObject res = new JsonObject();
        try {
            res.addProperty("moodId", moodId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFindService.deny(res);
    }

    /**
     * 查询评论详情(mood/comment/queryCommentListById)
     */
    public Single<BaseBean<ResponseMoodCommentBean>> getCommentDetailById(Long id, String latitude, String longitude) {
        // The id goes out as a number and the coordinates as strings. For example, 42, "30.5" and
        // "120.1" give {"id":42,"latitude":"30.5","longitude":"120.1"}.
        JsonObject res = new JsonObject();
        try {
            res.addProperty("id", id);
            res.addProperty("latitude", latitude);
            res.addProperty("longitude", longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFindService.getCommentDetailById(res);
    }
}
