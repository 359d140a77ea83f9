/*
 * Retrofit interface for the video-playback calls. Each method POSTs the JsonObject built by
 * PlayVideoBuilder and yields one BaseBean-wrapped reply through a Single.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.VideoCommenBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PlayVideoService {

    public static final String BASE_URL = RequestConstants.getApiUrl();

    @POST("/user/queryUserComments")
    Single<BaseBean<List<VideoCommenBean>>> queryUserComments(@Body JsonObject jsonObject);

    @POST("/user/queryUserVideoInfo")
    Single<BaseBean<VideoCommenBean.VideoGiftBean>> queryUserVideoInfo(@Body JsonObject jsonObject);

    @POST("/user/addUserComment")
    Single<BaseBean<NuLLBean>>addUserComment(@Body JsonObject jsonObject);

    /**
     * The follow endpoints sit under /relation rather than /user. RecentlyVisitService declares
     * the same /relation/addFollow path.
     */
    @POST("/relation/addFollow")
    Single<BaseBean<NuLLBean>>addFollow(@Body JsonObject jsonObject);

    @POST("/relation/cancelFollow")
    Single<BaseBean<NuLLBean>>cancelFollow(@Body JsonObject jsonObject);
}
