/*
 * Declares the Retrofit endpoints that InfomationWebViewBuilder calls. Each method POSTs its
 * argument as the request body to a fixed path and returns an RxJava Single of the
 * BaseBean-wrapped reply. Most bodies are Gson JsonObjects; addComment and the v2 subscribeArticle
 * take beans. The leading slash on each path makes Retrofit resolve it from the host root of the
 * client's base URL, dropping any path segment the base URL has.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.home.bean.PublicNumRecordsBean;
import com.gardabex.hobby.home.bean.RequestAddNumberBean;
import com.gardabex.hobby.home.bean.comments.CommentsBean;
import com.gardabex.hobby.home.bean.comments.CommentsCommonBean;
import com.gardabex.hobby.home.bean.userinfo.RequestAddInfoComment;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InfomationWebViewService {
    /**
     * Read from RequestConstants once, when the interface is initialised.
     */
    String BASE_URL = RequestConstants.getApiUrl();

    /**
     * 获取评论
     */
    @POST("/article/info/detail")
    Single<BaseBean<CommentsCommonBean>> getArticleInfoDetail(@Body JsonObject jsonObject);

    /**
     * 评论文章
     */
    @POST("/article/comment/add")
    Single<BaseBean<CommentsBean>> addComment(@Body RequestAddInfoComment add_Entity);

    /**
     * 点赞文章
     */
    @POST("/article/praise/article")
    Single<BaseBean<CommentsBean>> praiseToArticle(@Body JsonObject jsonObject);

    /**
     * 点赞评论
     */
    @POST("/article/praise/comment")
    Single<BaseBean<CommentsBean>> praiseToComment(@Body JsonObject jsonObject);

    /**
     * 送礼物给文章
     */
    @POST("/article/comment/present")
    Single<BaseBean<CommentsBean>> sendGiftToComment(@Body JsonObject jsonObject);


    /**
     * 收藏文章
     */
    @POST("/article/collection/add")
    Single<BaseBean<String>> collectArticle(@Body JsonObject jsonObject);


    /**
     * 文章取消收藏功能
     */
    @POST("/article/collection/cancelCollection")
    Single<BaseBean<String>> cancelCollectArticle(@Body JsonObject jsonObject);


    /**
     * 订阅公众号
     */
    @POST("/article/weather/collection/operating")
    Single<BaseBean<String>> subscribeArticle(@Body JsonObject jsonObject);


    /**
     * Shares the Java name subscribeArticle with the JsonObject method, so the static type of the
     * argument decides which path a call reaches.
     */
    @POST("/article/weather/collection/operating/v2")
    Single<BaseBean<String>> subscribeArticle(@Body RequestAddNumberBean bean);

    /**
     * 查找历史的推送记录
     */
    @POST("/article/weather/collection/selectByUserId")
    Single<BaseBean<List<PublicNumRecordsBean>>> getSubscribeArticleRecords(@Body JsonObject object);

}
