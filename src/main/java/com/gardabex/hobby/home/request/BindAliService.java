/*
 * Declares the Retrofit POST endpoints for binding and unbinding a cash account. Only the bind
 * call carries a JsonObject body.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BindAliService {
    String BASE_URL = RequestConstants.getApiUrl();

    /**
     * These paths have no leading slash, so Retrofit appends them to the base URL's path.
     */
    @POST("account/bindCashAccount")
    Single<BaseBean<SendGiftBean>> bindAli(@Body JsonObject jsonObject);

    @POST("account/unBindCashAccount")
    Single<BaseBean<SendGiftBean>> unbindAli();
}
