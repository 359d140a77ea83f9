/*
 * Retrofit declarations for registration. It POSTs to user/sendVerifyCode with a JSON object body
 * and to user/register with a RequestRegisterBean body.
 */
package com.gardabex.hobby.account.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.account.bean.RequestRegisterBean;
import com.gardabex.hobby.account.bean.ResponesRegisterBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterFirstService {
    String BASE_URL = RequestConstants.getApiUrl();

    @POST("user/sendVerifyCode")
    Single<BaseBean<Object>> getVerifyCode(@Body JsonObject phone);


    /**
     * Unlike getVerifyCode, the body here is a typed bean, not a hand-built JsonObject.
     */
    @POST("user/register")
    Single<BaseBean<ResponesRegisterBean>> register(@Body RequestRegisterBean requestBody);

}
