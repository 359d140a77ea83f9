/*
 * Retrofit declaration for resetting a password. It POSTs a JSON body and returns an untyped
 * BaseBean payload.
 */
package com.gardabex.hobby.account.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ResetService {
    String BASE_URL = RequestConstants.getApiUrl();

    /**
     * In Retrofit, a path beginning with "/" resolves against the host root and drops any path
     * segment of the base URL. The other services here use relative paths.
     */
    @POST("/user/resetPassword")
    Single<BaseBean<Object>> resetPwd(@Body JsonObject body);
}
