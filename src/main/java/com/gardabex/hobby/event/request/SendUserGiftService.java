/*
 * Declares the two gift endpoints, user/sendPresent and mood/sendPresent. Both take a JsonObject
 * body and return a Single of the wrapped SendGiftBean.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SendUserGiftService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("user/sendPresent")
    Single<BaseBean<SendGiftBean>> sendGift(@Body JsonObject jsonObject);

    @POST("mood/sendPresent")
    Single<BaseBean<SendGiftBean>> sendDetailGift(@Body JsonObject jsonObject);


}
