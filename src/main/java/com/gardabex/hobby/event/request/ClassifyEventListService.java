/*
 * Declares the POST endpoints behind ClassifyEventListBuilder: an event search with a
 * RequestClassifyEventBean body and a praise toggle with a raw JsonObject body.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClassifyEventListService {
    /**
     * Not a compile-time constant; the value comes from RequestConstants.getApiUrl() when the
     * interface is initialized.
     */
    String BASE_URL = RequestConstants.getApiUrl();

    @POST("activity/info/search" )
    Single<BaseBean<List<ResponseClassifyEventsBean>>> requestClassifyEvent(@Body RequestClassifyEventBean body);

    @POST("activity/info/addCancelPraise" )
    Single<BaseBean<NuLLBean>> addCancelPraise(@Body JsonObject jsonObject);
}
