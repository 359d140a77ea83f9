/*
 * Declares one POST to activity/presents/add that takes the gift bean as its body and replies with
 * a BaseBean of ResponsePublishEventBean, the same result type used for publishing an event.
 */
package com.gardabex.hobby.event.request;

import com.gardabex.hobby.event.bean.RequestAddGiftEventBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PublishEventGiftService {
    String BASE_URL = RequestConstants.getApiUrl();

    @POST("activity/presents/add")
    Single<BaseBean<ResponsePublishEventBean>> publishEventAddGift(@Body RequestAddGiftEventBean body);

}
