/*
 * Declares the POST endpoint activity/info/top, which takes the pin request as a JsonObject body
 * and returns a Single of the wrapped ResponseEventTopBean.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.event.bean.ResponseEventTopBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestSetTopEventService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("activity/info/top")
    Single<BaseBean<ResponseEventTopBean>> setTopEvent(@Body JsonObject requestObject);

}
