/*
 * Declares one parameterless POST to common/activity/citylist whose response is a BaseBean
 * wrapping a list of ResponseFilterCityBean.
 */
package com.gardabex.hobby.event.request;

import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.POST;

public interface EventFilterCityService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("common/activity/citylist")
    Single<BaseBean<List<ResponseFilterCityBean>>> getFilterCity();
}
