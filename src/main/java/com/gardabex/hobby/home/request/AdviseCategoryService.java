/*
 * Declares the Retrofit POST endpoint that takes the channel-advice JsonObject and returns an
 * InformationItemBean.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdviseCategoryService {

    String BASE_URL = RequestConstants.getApiUrl();

    @POST("/article/channel/advise")
    Single<BaseBean<InformationItemBean>> adviseCategory(@Body JsonObject loginJsonObject);

}
