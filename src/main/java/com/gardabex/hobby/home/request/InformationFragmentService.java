/*
 * Declares the Retrofit endpoints used by InformationFragmentBuilder for categories, weather,
 * follow groups and searches. All are POSTs with a body except getWeather, which is a GET whose
 * only input is the name query parameter, encoded onto the URL by Retrofit. Each returns an RxJava
 * Single of a BaseBean. Calls whose reply carries no useful data declare NuLLBean as the payload
 * type. Paths begin with a slash, so Retrofit resolves them from the host root of the client's
 * base URL.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.RequestModifyGroupBean;
import com.gardabex.hobby.home.bean.RequestSortGroupBean;
import com.gardabex.hobby.home.bean.SearchSubsBean;
import com.gardabex.hobby.home.bean.weather.WeatherBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import miratro.bean.ArticleOfFollowRelationGroupBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InformationFragmentService {
    /**
     * Taken from RequestConstants when the interface is first initialised.
     */
    String BASE_URL = RequestConstants.getApiUrl();

    /**
     * 查询我的兴趣爱好
     */
    @POST("/article/category/user")
    Single<BaseBean<List<ServiceAllHobbyBean>>> queryFavorities(@Body JsonObject jsonObject);


    /**
     * 查询天气信息
     */
    @GET("/article/weather/city")
    Single<BaseBean<WeatherBean>> getWeather(@Query("name") String address);



    /**
     * 我的关注 ---查询分组
     */
    @POST("/article/follow/group/listGroup")
    Single<BaseBean<List<ArticleOfFollowGroupBean>>> queryGroupNumbers(@Body NuLLBean bean);

    /**
     * 我的关注 ---查询文章分组信息
     */
    @POST("/article/follow/group/listFollowRelationGroup")
    Single<BaseBean<List<ArticleOfFollowRelationGroupBean>>> queryListFollowRelationGroup(@Body JsonObject pageInfo);

    /**
     * 我的关注 ---排序分组
     */
    @POST("/article/follow/group/orderGroup")
    Single<BaseBean<NuLLBean>> orderGroup(@Body RequestSortGroupBean orderGroup);

    /**
     * 我的关注 ---删除分组
     */
    @POST("/article/follow/group/deleteGroup")
    Single<BaseBean<NuLLBean>> deleteGroup(@Body JsonObject id);


    /**
     * 我的关注 ---添加分组
     */
    @POST("/article/follow/group/addGroup")
    Single<BaseBean<NuLLBean>> addGroup(@Body JsonObject groupName);

    /**
     * 我的关注 ---订阅
     */
    @POST("/article/follow/group/updateFollowRelationGroup")
    Single<BaseBean<NuLLBean>> listFollowRelationGroup(@Body RequestModifyGroupBean bean);

    /**
     * 搜索资讯的标题
     */
    @POST("/article/info/listSearchArticles")
    Single<BaseBean<List<InformationItemBean>>> searchArticles(@Body JsonObject bean);


    /**
     * 查询公众号的文章
     */
    @POST("/article/weather/collection/listSubscription")
    Single<BaseBean<List<SearchSubsBean>>> searchSubscription(@Body JsonObject bean);
}
