/*
 * Declares the Retrofit endpoints behind CreditRecordBuilder: every method is a POST whose
 * response is parsed into a BaseBean of the given payload type and delivered as an RxJava Single.
 */
package com.gardabex.hobby.personal.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.home.bean.SubNamesBean;
import com.gardabex.hobby.home.bean.UploadSubBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.personal.bean.CreditRecordBean;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 信用记录
 */
public interface CreditRecordService {
    /**
     * Interface fields are implicitly static and final, so the API URL is read once, when the
     * interface is initialised.
     */
    String BASE_URL = RequestConstants.getApiUrl();

    //请求获取用户的信用记录
    @POST("user/findUserCredit")
    Single<BaseBean<List<CreditRecordBean>>> getUserCreditRecord(@Body JsonObject body);

    //获取用户信用值
    @POST("user/findUserCreditValue")
    Single<BaseBean<Integer>> getUserCredit();

    //上传照片
    @POST("article/weather/collection/operating/pics")
    Single<BaseBean<ArrayList<String>>> uploadPics(@Body UploadSubBean uploadSubBean);

    //上传照片链接地址
    @POST("article/weather/collection/operating/v2")
    Single<BaseBean<String>> uploadSubNames(@Body SubNamesBean body);


}
