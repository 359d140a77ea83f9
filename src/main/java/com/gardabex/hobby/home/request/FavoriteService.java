/*
 * Declares the Retrofit POST endpoints for reading, listing, setting and editing favorites and
 * categories. Each takes its body through @Body.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.UserCategoryBo;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FavoriteService {
    String BASE_URL = RequestConstants.getApiUrl();

    /**
     * The favorite/ paths are relative to the base URL's path, while the /article/ paths below
     * start at the host root.
     */
    @POST("favorite/queryUserFavorites")
    Single<BaseBean<List<Integer>>> queryFavorities(@Body JsonObject jsonObject);

    @POST("/article/category/list")
    Single<BaseBean<List<ServiceAllHobbyBean>>> queryAllFavorities(@Body JsonObject jsonObject);


    @POST("/article/category/set")
    Single<BaseBean<NuLLBean>> setFavorities(@Body UserCategoryBo userCategoryBo);

    @POST("favorite/editUserFavorites")
    Single<BaseBean<List<Integer>>> editSystemConfig(@Body JsonObject jsonObject);
}
