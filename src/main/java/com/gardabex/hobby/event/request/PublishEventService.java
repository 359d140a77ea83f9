/*
 * Declares the publish endpoint, which takes a RequestPublishEventBean body, and the permission
 * endpoint, which takes a JsonObject carrying userId; both reply with a BaseBean-wrapped bean.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.event.bean.RequestPublishEventBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PublishEventService {
    String BASE_URL = RequestConstants.getApiUrl();

    @POST("activity/info/add")
    Single<BaseBean<ResponsePublishEventBean>> publishEvent(@Body RequestPublishEventBean body);

    /**
     * The JsonObject body for this call is built by PublishEventBuilder.judgeEventNum.
     */
    @POST("activity/info/permission")
    Single<BaseBean<ResponseEventNumBean>> judgeEventNum(@Body JsonObject jsonObject);
}
