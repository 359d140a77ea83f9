/*
 * Declares two Retrofit POST endpoints whose Gson JsonObject body is passed through as the request
 * body.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddShareTaskService {

    String BASE_URL = RequestConstants.getApiUrl();

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment of the base URL.
     */
    @POST("/user/checkVerifyCode")
    Single<BaseBean<SendGiftBean>> checkVerifyCode(@Body JsonObject loginJsonObject);

    @POST("/me/addTask")
    Single<BaseBean<Integer>> addTaskShare(@Body JsonObject loginJsonObject);

}
