/*
 * Declares the discovery HTTP API as a Retrofit interface. Each method maps to one POST endpoint,
 * takes its body through @Body, and returns an RxJava Single wrapping the BaseBean envelope.
 * FindBuilder gets a proxy of this interface and forwards to it with either typed request beans or
 * hand-built JsonObject bodies, so a renamed body key has to change there too.
 */
package com.gardabex.hobby.discovery.request;

import com.google.gson.JsonObject;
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
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit resolves paths that start with "/" from the host root of the base URL. This covers
 * report, queryMoodCategorys, deny and getCommentDetailById. The other paths are appended to the
 * base URL's own path, so both forms reach the same place only when the base URL has no path
 * segment.
 */
public interface FindService {

    /**
     * Fields in an interface are implicitly static and final. This value is therefore computed
     * once from RequestConstants when the interface is first initialized.
     */
    String BASE_URL = RequestConstants.getApiUrl();

    //发布心情
    @POST("mood/publishTopic")
    Single<BaseBean<Object>> publishTrend(@Body RequestPublishTrendBean requestBean);

    //查询心情列表
    @POST("mood/listTopic")
    Single<BaseBean<List<ResponseMoodsBean>>> queryMoods(@Body RequestMoodsBean requestBean);

    //查询关注话题心情列表
    @POST("mood/listFollowTopic")
    Single<BaseBean<List<ResponseMoodsBean>>> queryListFollowTopic(@Body RequestMoodsBean requestBean);

    //查询指定心情详情
    @POST("mood/detailTopic")
    Single<BaseBean<ResponseMoodsBean>> detailMoods(@Body TrendDetailRequestBean requestBean);

    //点赞/移除赞
    @POST("mood/praiseMood")
    Single<BaseBean<Object>> giveGood(@Body RequestGiveGoodBean requestBean);

    //赠送礼物
    @POST("mood/sendPresent")
    Single<BaseBean<Object>> sendPresent(@Body RequestSendPresentBean requestBean);


    //心情评论
    @POST("mood/comment/addMoodComment")
    Single<BaseBean<Object>> addMoodComent(@Body RequestAddComment requestBean);

    //删除自己发布的心情和评论
    @POST("mood/deleteMood")
    Single<BaseBean<Object>> deleteMood(@Body JsonObject res);

    /**
     * The body is the one-key {"commentId": ...} object built by FindBuilder.deleteMoodComment.
     */
    @POST("mood/comment/deleteMoodComment")
    Single<BaseBean<Object>> deleteMoodComment(@Body JsonObject res);

    //评论点赞/取消点赞
    @POST("mood/comment/praiseMoodComment")
    Single<BaseBean<Object>> praiseMoodComment(@Body JsonObject res);


    //查询心情评论列表
    @POST("mood/comment/queryMoodComments")
    Single<BaseBean<List<ResponseMoodCommentBean>>> queryMoodComments(@Body RequestCommentBean requestBean);


    //心情举报
    @POST("/mood/report/add")
    Single<BaseBean<Object>> report(@Body JsonObject res);


    //心情话题查询
    @POST("/mood/queryMoodCategorys")
    Single<BaseBean<List<ServiceAllHobbyBean>>> queryMoodCategorys(@Body JsonObject res);

    //取消关注话题
    @POST("mood/cancelFollowTopic")
    Single<BaseBean<Object>> cancelFollowTopic(@Body JsonObject res);

    //关注话题
    @POST("mood/addFollowTopic")
    Single<BaseBean<Object>> addFollowTopic(@Body JsonObject res);

    //查询加载图片信息列表
    @POST("sys/querySystemLoadPic")
    Single<BaseBean<List<SplashAdBean>>> getSystemBannerConfig(@Body JsonObject res);

    //动态心情否认
    @POST("/mood/deny")
    Single<BaseBean<Object>> deny(@Body JsonObject res);

    /**
     * 查询评论详情(mood/comment/queryCommentListById)
     */
    @POST("/mood/comment/queryCommentListById")
    Single<BaseBean<ResponseMoodCommentBean>> getCommentDetailById(@Body JsonObject res);

}
