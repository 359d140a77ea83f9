/*
 * Retrofit declaration of the system endpoints. Their paths have no leading slash, so Retrofit
 * resolves them relative to the base URL's path rather than from the host root. Two calls send no
 * body, and the other two POST a JsonObject.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.event.bean.ActivityTagBean;
import com.gardabex.hobby.event.bean.SplashAdBean;
import com.gardabex.hobby.event.bean.SystemConfigBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each method returns a Single that performs its POST when subscribed and emits the parsed
 * BaseBean or an error.
 */
public interface RequestSysConfigService {

    public static final String BASE_URL = RequestConstants.getApiUrl();

    /**
     * 获取系统配置
     *
     * @return
     */
    @POST("sys/querySystemConfig")
    Single<BaseBean<SystemConfigBean>> getSystemConfig(@Body JsonObject jsonObject);

    /**
     * 获取启动图片配置
     *
     * @return
     */
    @POST("sys/querySystemLoadPic")
    Single<BaseBean<List<SplashAdBean>>> getSystemAdConfig();

    /**
     * 查找有效的活动类型
     *
     * @return
     */
    @POST("sys/queryActivityCategorys")
    Single<BaseBean<List<ActivityTagBean>>> queryActivityCategorys();

    /**
     * 上报应用使用时间
     *
     * @return
     */
    @POST("statistic/usertime")
    Single<BaseBean<Object>> usertime(@Body JsonObject jsonObject);

}
