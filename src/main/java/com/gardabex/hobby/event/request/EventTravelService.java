/*
 * Declares the travel POST endpoints used by EventTravelBuilder: a touristmeaning call with no
 * body, plus two JsonObject-body calls for a tourist brief and a performance detail.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.event.bean.AttractionBean;
import com.gardabex.hobby.event.bean.PerformanceBean;
import com.gardabex.hobby.event.bean.ResponseTravelInfoBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EventTravelService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("common/activity/touristmeaning")
    Single<BaseBean<ResponseTravelInfoBean>> getTravelInfo();

    @POST("common/activity/getTouristBrief")
    Single<BaseBean<AttractionBean>> getAttraction(@Body JsonObject body);

    /**
     * PerformanceService posts to this same path but declares PerformanceListBean as the result,
     * so each caller decodes the reply into its own type.
     */
    @POST("common/activity/detailActivityPerform")
    Single<BaseBean<PerformanceBean>> detailActivityPerform(@Body JsonObject body);
}
