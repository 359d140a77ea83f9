/*
 * Retrofit declaration for login. It POSTs a JSON body to user/login and returns a Single of
 * BaseBean wrapping ResponseLoginBean.
 */
package com.gardabex.hobby.account.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    /**
     * Evaluated once, when the interface is first initialized, from RequestConstants.getApiUrl().
     */
    String BASE_URL = RequestConstants.getApiUrl();

    @POST("user/login")
    Single<BaseBean<ResponseLoginBean>> login(@Body JsonObject user);

}
