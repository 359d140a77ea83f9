/*
 * Declares the two Retrofit POST endpoints that InformationItemBuilder uses, the feed search and
 * the refuse call. Each takes a JsonObject body and returns an RxJava Single of a BaseBean.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.home.bean.InformationDelBean;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InformationItemService {
    /**
     * Read from RequestConstants when the interface is initialised.
     */
    String BASE_URL = RequestConstants.getApiUrl();

    /**
     * 根据分类或标题加载内容
     */
    @POST("/article/info/search")
    Single<BaseBean<List<InformationItemBean>>> searchInformation(@Body JsonObject jsonObject);

    /**
     * 取消标记为不是我的兴趣爱好
     */
    @POST("/article/info/refuse")
    Single<com.gardabex.hobby.http.bean.BaseBean<InformationDelBean>> refuseArticles(@Body JsonObject jsonObject);

}
