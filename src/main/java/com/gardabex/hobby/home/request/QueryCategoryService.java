/*
 * Retrofit declaration of the category query, which POSTs a HomeFilterRequestBean as the body.
 */
package com.gardabex.hobby.home.request;

import com.gardabex.hobby.home.bean.HomeFilterRequestBean;
import com.gardabex.hobby.home.bean.HomeHobbyResponseBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QueryCategoryService {
    public static final String BASE_URL = RequestConstants.getApiUrl();

    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's path, unlike
     * the slash-prefixed paths in most other services.
     */
    @POST("category/queryCategoryUsers")
    Single<BaseBean<List<HomeHobbyResponseBean>>> queryCategories(@Body HomeFilterRequestBean filterRequestBean);

}
