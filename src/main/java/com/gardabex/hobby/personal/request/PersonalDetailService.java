/*
 * Declares the Retrofit POST endpoints used by PersonalDetailBuilder, each taking a JsonObject
 * body and returning its response as a Single of BaseBean. Some paths start with a slash and some
 * do not. In Retrofit a leading slash resolves against the host root, whereas a relative path is
 * appended to the base URL's path, so the two forms differ whenever that base URL has a path
 * segment.
 */
package com.gardabex.hobby.personal.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 个人中心
 */
public interface PersonalDetailService {
    /**
     * Implicitly static and final, so it is read once, when the interface is initialised.
     */
    String BASE_URL = RequestConstants.getApiUrl();

    @POST("user/detailUser")//查看个人详情
    Single<BaseBean<ResponsePersonalDetailBean>>getPersonalDetail(@Body JsonObject body);

    @POST("/relation/addBlacklist")//添加黑名单
    Single<BaseBean<NuLLBean>>addBlacklist(@Body JsonObject body);

    @POST("/relation/addFollow")//加关注
    Single<BaseBean<NuLLBean>>addFollow(@Body JsonObject body);

    @POST("/message/addInviteMessage")//添加邀请消息
    Single<BaseBean<String>>addInviteMessage(@Body JsonObject body);

    @POST("/relation/cancelFollow")//取消关注
    Single<BaseBean<NuLLBean>>cancelFollow(@Body JsonObject body);

    @POST("mood/queryUserMoods")//个人动态
    Single<BaseBean<List<ResponseMoodsBean>>>queryUserMoods(@Body JsonObject body);

    @POST("/message/inviteUploadPhoto")//邀请上传头像
    Single<BaseBean<NuLLBean>>inviteUploadPhoto(@Body JsonObject body);

    @POST("/activity/info/myactivity")//他的活动
    Single<BaseBean<List<ResponseClassifyEventsBean>>>queryMyActivity(@Body JsonObject body);

    @POST("/user/report/add")//举报
    Single<BaseBean<String>>report(@Body JsonObject body);

}
