/*
 * Declares the chat info endpoint, message/queryChatInfo, which returns a
 * ResponseEventMsgHeaderBean, and the gift price endpoint, activity/presents/price, which returns
 * a SendGiftPriceBean. Both take a raw JsonObject body built by RequestChatPageMsgBuilder.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponseEventMsgHeaderBean;
import com.gardabex.hobby.information.bean.SendGiftPriceBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestChatPageMsgService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("message/queryChatInfo")
    Single<BaseBean<ResponseEventMsgHeaderBean>> getChatPageMsg(@Body JsonObject body);

    @POST("activity/presents/price")
    Single<BaseBean<SendGiftPriceBean>> getSendGiftPrice(@Body JsonObject body);

}
