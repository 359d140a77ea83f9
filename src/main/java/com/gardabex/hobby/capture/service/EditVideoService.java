/*
 * Declares the Retrofit endpoints for querying and buying themes, each answering with an RxJava
 * Single that wraps a BaseBean result.
 */
package com.gardabex.hobby.capture.service;

import com.google.gson.JsonObject;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EditVideoService {


    /**
     * Interface fields are static final, so this host is read once from RequestConstants when the
     * interface is first initialized.
     */
    String BASE_URL = RequestConstants.getApiUrl();

    //获取主题结果
    @POST("/me/queryMyTheme")
    Single<BaseBean<ArrayList<Integer>>> queryMyTheme();

    //购买主题
    @POST("/me/buyTheme")
    Single<BaseBean<Object>> buyTheme(@Body JsonObject body);

}
