/*
 * Retrofit interface for the push-device upload; the path has no leading slash, so Retrofit
 * appends it to the base URL's path.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 上传推送设备
 */
public interface UploadPushDeviceTokenService {
    /**
     * Evaluated once, at interface initialization, from the server environment in effect at that
     * moment.
     */
    String BASE_URL = RequestConstants.getApiUrl();
    /**
     * 上传推送设备
     */
    @POST("user/uploadPushDevice")
    Single<BaseBean<NuLLBean>> uploadPushDevice(@Body JsonObject jsonObject);

}
