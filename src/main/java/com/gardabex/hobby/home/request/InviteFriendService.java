/*
 * Declares the Retrofit POST endpoints used by InviteFriendBuilder. Reward paths sit under
 * /user/invite/reward and promotion paths under /user/promotion. queryReward, receiveReward and
 * hasUserInvite have no parameters, so Retrofit sends each with an empty body. The others send a
 * JsonObject.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.home.bean.InviteHasBean;
import com.gardabex.hobby.home.bean.InviteUserTaskBean;
import com.gardabex.hobby.home.bean.ListUserInviteBean;
import com.gardabex.hobby.home.bean.RewardBean;
import com.gardabex.hobby.home.bean.RewardDetailBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InviteFriendService {
    /**
     * Read from RequestConstants when the interface is initialised.
     */
    String BASE_URL = RequestConstants.getApiUrl();

    //收益明细
    @POST("/user/invite/reward/queryDetail")
    Single<BaseBean<List<RewardDetailBean>>> queryDetail(@Body JsonObject pageInfo);

    //我的坑
    @POST("/user/invite/reward/queryReward")
    Single<BaseBean<RewardBean>> queryReward();

    //领取奖励
    @POST("/user/invite/reward/received")
    Single<BaseBean<String>> receiveReward();


    /**
     * 拉取邀请用户列表
     */
    @POST("/user/promotion/listUserInvite")
    Single<BaseBean<List<ListUserInviteBean>>> listUserInvite(@Body JsonObject pageInfo);

    /**
     * 查询邀请用户
     */
    @POST("/user/promotion/queryInviteUser")
    Single<BaseBean<InviteUserTaskBean>> queryInviteUser(@Body JsonObject pageInfo);

    /**
     * 是否被邀请领取和是否领取新人奖励
     */
    @POST("/user/promotion/hasUserInvite")
    Single<BaseBean<InviteHasBean>> hasUserInvite();


}
