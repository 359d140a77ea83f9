/*
 * Retrofit declaration of the settings calls. queryUserSetting and logout POST with no body, and
 * the rest send the JsonObject built by SettingsBuilder.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.VersionBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call's Single emits one parsed BaseBean or an error once subscribed.
 */
public interface SettingsService {

    public static final String BASE_URL = RequestConstants.getApiUrl();


    /**
     * Most paths here start with '/' and are resolved from the host root, while sys/checkUpdate
     * has no slash and is resolved relative to the base URL's path.
     */
    @POST("/me/queryUserSetting")
    Single<BaseBean<SettingsBean>> queryUserSetting();

    @POST("/user/logout")
    Single<BaseBean<NuLLBean>> logout();

    @POST("/me/editUserSetting")
    Single<BaseBean<SettingsBean>> editUserSetting(@Body JsonObject jsonObject);

    @POST("/me/updatePassword")
    Single<BaseBean<NuLLBean>> updatePassword(@Body JsonObject jsonObject);

    @POST("/relation/queryUserBlacklists")
    Single<BaseBean<List<VisiterBean>>> queryUserBlacklists(@Body JsonObject jsonObject);

    @POST("/relation/removeBlacklist")
    Single<BaseBean<VisiterBean>> removeBlacklist(@Body JsonObject jsonObject);

    @POST("/sys/addFeedback")
    Single<BaseBean<NuLLBean>> addFeedback(@Body JsonObject jsonObject);

    @POST("sys/checkUpdate")
    Single<BaseBean<VersionBean>> checkUpdate(@Body JsonObject jsonObject);
}
