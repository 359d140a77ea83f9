/*
 * Declares one POST to activity/info/cancel that takes a raw JsonObject body and replies with a
 * BaseBean holding a ResponseEventInfoBean.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestCancelEventService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("activity/info/cancel")
    Single<BaseBean<ResponseEventInfoBean>> cancelEvent(@Body JsonObject body);
}
