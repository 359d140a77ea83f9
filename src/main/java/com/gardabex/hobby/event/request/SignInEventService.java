/*
 * Declares the two check-in endpoints under activity/attend, signin and confirm. Each takes a
 * JsonObject body and returns a Single of the wrapped ResponseEventInfoBean.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignInEventService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("activity/attend/signin")
    Single<BaseBean<ResponseEventInfoBean>> signInEvent(@Body JsonObject requestObject);

    @POST("activity/attend/confirm")
    Single<BaseBean<ResponseEventInfoBean>> masterSignInEvent(@Body JsonObject requestObject);

}
