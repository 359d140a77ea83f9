/*
 * Retrofit endpoints for the comment and topic message lists. Each takes a JSON body posted as-is
 * and yields a BaseBean holding a list of ResponseDynamicMsgBean.
 */
package com.gardabex.hobby.information.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponseDynamicMsgBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestDynamicService {
    String BASE_URL = RequestConstants.getApiUrl();

    /**
     * Same body and reply type as the topic query below; only the path differs.
     */
    @POST("message/queryCommentMessages")
    Single<BaseBean<List<ResponseDynamicMsgBean>>> reuqestCommentMessageList(@Body JsonObject jsonObject);

    //获取动态消息
    @POST("message/queryTopicMessages")
    Single<BaseBean<List<ResponseDynamicMsgBean>>> reuqestTopicMessageList(@Body JsonObject jsonObject);
}
