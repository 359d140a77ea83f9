/*
 * Retrofit declaration of the user-list and follow calls used by RecentlyVisitBuilder. Every
 * method POSTs a JsonObject body and gets a BaseBean back: a list of VisiterBean for each query,
 * and NuLLBean for the follow action.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RecentlyVisitService {

    public static final String BASE_URL = RequestConstants.getApiUrl();

    /**
     * Every path here starts with '/', so Retrofit resolves it from the host root, and a path
     * segment in the base URL is dropped for these calls.
     */
    @POST("/me/queryAccessHistoryUsers")
    Single<BaseBean<List<VisiterBean>>> queryAccessHistoryUsers(@Body JsonObject jsonObject);

    @POST("/me/queryMyAccessHistoryUsers")
    Single<BaseBean<List<VisiterBean>>> queryMyAccessHistoryUsers(@Body JsonObject jsonObject);

    @POST("/relation/addFollow")
    Single<BaseBean<NuLLBean>> addFollow(@Body JsonObject jsonObject);

    @POST("/relation/queryUserFriends")
    Single<BaseBean<List<VisiterBean>>> queryUserFriends(@Body JsonObject jsonObject);

    @POST("/relation/queryUserFollows")
    Single<BaseBean<List<VisiterBean>>> queryUserFollows(@Body JsonObject jsonObject);

    @POST("/relation/queryUserFans")
    Single<BaseBean<List<VisiterBean>>> queryUserFans(@Body JsonObject jsonObject);


    @POST("/relation/queryRecommendUsers")
    Single<BaseBean<List<VisiterBean>>> queryRecommendUsers(@Body JsonObject jsonObject);

    @POST("/user/queryUserByUserPin")
    Single<BaseBean<List<VisiterBean>>> queryUserByUserPin(@Body JsonObject jsonObject);
}
