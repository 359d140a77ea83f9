/*
 * Declares the sign-up endpoints under activity/attend. application serializes a
 * RequestAppilcationEventBean as its body, and cancel takes a prebuilt JsonObject. Both return a
 * Single of the wrapped ResponseEventInfoBean.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.event.bean.RequestAppilcationEventBean;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignUpEventService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("activity/attend/application")
    Single<BaseBean<ResponseEventInfoBean>> signUpEvent(@Body RequestAppilcationEventBean requestAppilcationEventBean);

    @POST("activity/attend/cancel")
    Single<BaseBean<ResponseEventInfoBean>> cancelSignUpEvent(@Body JsonObject jsonObject);



}
