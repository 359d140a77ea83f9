/*
 * Maps the event-detail calls to five POST endpoints under activity/, each returning a Single of a
 * BaseBean-wrapped result. Four take a prebuilt JsonObject as the request body; addComment takes a
 * RequestAddAcyComment bean that is serialized as the body instead.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.home.bean.comments.AcyCommentsBean;
import com.gardabex.hobby.home.bean.userinfo.RequestAddAcyComment;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestEventDetailService {

    /**
     * Read once from RequestConstants when the interface is initialized; as an interface field it
     * is implicitly public, static and final.
     */
    String BASE_URL = RequestConstants.getApiUrl();

    @POST("activity/info/detail")
    Single<BaseBean<ResponseEventInfoBean>> getEventDetail(@Body JsonObject requestObject);

    @POST("activity/comment/list")
    Single<BaseBean<ArrayList<AcyCommentsBean>>> getCommentList(@Body JsonObject requestObject);

    @POST("activity/info/accusation")
    Single<BaseBean<String>> accusation(@Body JsonObject requestObject);

    @POST("activity/comment/add")
    Single<BaseBean<String>> addComment(@Body RequestAddAcyComment requestAddComment);

    @POST("activity/comment/sendPresent")
    Single<BaseBean<String>> sendPresent(@Body JsonObject requestObject);

}
