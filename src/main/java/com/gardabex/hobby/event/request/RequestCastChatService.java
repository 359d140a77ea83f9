/*
 * Declares the message/deductChatFee POST, which takes a raw JsonObject and leaves the reply
 * payload untyped as Object inside BaseBean.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestCastChatService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("message/deductChatFee")
    Single<BaseBean<Object>> castChat(@Body JsonObject body);
}
