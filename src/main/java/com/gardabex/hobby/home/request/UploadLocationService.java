/*
 * Retrofit interface that POSTs a JSON body to the location-upload path and decodes the reply as a
 * BaseBean with a NuLLBean body.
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
 * 上传地理位置的接口
 */
public interface UploadLocationService {
    /**
     * Interface fields are implicitly static final, so this is read once, when the interface is
     * initialized.
     */
    String BASE_URL = RequestConstants.getApiUrl();
    /**
     * 上传地理位置
     */
    @POST("user/uploadLocation")
    Single<BaseBean<NuLLBean>> uploadLocation(@Body JsonObject jsonObject);

}
