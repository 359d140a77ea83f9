/*
 * Declares the performance endpoints, each taking a raw JsonObject body. The list call returns a
 * BaseBean of a PerformanceListBean list, the detail call returns one PerformanceListBean, and the
 * film list returns a MovieBean.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.event.bean.MovieBean;
import com.gardabex.hobby.event.bean.PerformanceListBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PerformanceService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("common/activity/listActivityPerform")
    Single<BaseBean<List<PerformanceListBean>>> requestPerformanceListData(@Body JsonObject body);

    /**
     * Shares its path with EventTravelService.detailActivityPerform, which decodes the reply as
     * PerformanceBean instead.
     */
    @POST("common/activity/detailActivityPerform")
    Single<BaseBean<PerformanceListBean>> requestPerformanceDetailData(@Body JsonObject body);

    @POST("common/activity/filmlist")
    Single<BaseBean<MovieBean>> requestMovieListData(@Body JsonObject body);
}
