/*
 * Retrofit declaration of a POST to activity/attend/accept: the JsonObject is sent as the request
 * body unchanged, and the reply is parsed into a BaseBean wrapping ResponseManyEventAcceptBean.
 */
package com.gardabex.hobby.information.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponseManyEventAcceptBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestCertainEventService {
    String BASE_URL = RequestConstants.getApiUrl();
    @POST("activity/attend/accept")
    Single<BaseBean<ResponseManyEventAcceptBean>> certainEvent(@Body JsonObject jsonObject);
}
