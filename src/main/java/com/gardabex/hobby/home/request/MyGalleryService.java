/*
 * Retrofit declaration of the gallery calls. Each POST body is the JsonObject or UploadPhotoBo
 * handed over by MyGalleryBuilder, and each reply is parsed into a BaseBean.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.UploadPhotoBo;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyGalleryService {

    public static final String BASE_URL = RequestConstants.getApiUrl();

    /**
     * Because the path has a leading slash, Retrofit resolves it from the host root and drops any
     * path segment in the base URL.
     */
    @POST("/user/queryUserPhotos")
    Single<BaseBean<List<UploadPhotoBo.PhotosBean>>> queryUserPhotos(@Body JsonObject jsonObject);

    @POST("/me/uploadPhotos")
    Single<BaseBean<NuLLBean>> uploadUserPhotos(@Body UploadPhotoBo photoBo);

    @POST("/me/deletePhoto")
    Single<BaseBean<NuLLBean>> deletePhoto(@Body JsonObject jsonObject);
}
