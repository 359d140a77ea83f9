/*
 * Declares two POST endpoints, touristspotlist and queryLabelList. Both take a raw JsonObject body
 * and decode the reply into a BaseBean holding a list of ResponseTravelPlaceBean, so one bean type
 * serves both lists.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.event.bean.ResponseTravelPlaceBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EventTravelPlaceService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("common/activity/touristspotlist")
    Single<BaseBean<List<ResponseTravelPlaceBean>>> getTravelPlace(@Body JsonObject body);

    @POST("common/activity/queryLabelList")
    Single<BaseBean<List<ResponseTravelPlaceBean>>> getGamePlace(@Body JsonObject body);
}
