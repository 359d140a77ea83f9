/*
 * Declares the Retrofit POST endpoint that returns the attended-event list for the JsonObject body
 * it receives.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EventManagerService {
    String BASE_URL = RequestConstants.getApiUrl();

    /**
     * The relative path is appended to the base URL's path rather than resolved from the host
     * root.
     */
    @POST("activity/info/attendedactivities")
    Single<BaseBean<List<ResponseClassifyEventsBean>>> getMyAttendEvent(@Body JsonObject jsonObj);

}
