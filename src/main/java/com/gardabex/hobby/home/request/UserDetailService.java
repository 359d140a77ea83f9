/*
 * Declares the Retrofit endpoints for user profile, identification, channel, car brand, account
 * and contribution calls. Every call is a POST: the query calls send no body, and the submit and
 * edit calls take a JsonObject body built by UserDetailBuilder. Each reply is decoded into a
 * BaseBean whose body type is set per method. The paths start with a slash, so Retrofit resolves
 * them from the host root of the base URL instead of appending them to its path.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.personal.bean.ContributerBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * UserDetailBuilder obtains the implementation from ServiceFactory.createService; the interface
 * holds no state except the URL constant.
 */
public interface UserDetailService {
    /**
     * Implicitly static final and computed once, when the interface is first initialized.
     */
    String BASE_URL = RequestConstants.getApiUrl();


    /**
     * 获取用户个人信息详情
     */
    @POST("/me/queryMyDetail")
    Single<BaseBean<UserBasicInfo>> getUserInfoDetail();

    /**
     * 查询用户身份证认证信息
     */
    @POST("/identification/queryUserIDCardInfo")
    Single<BaseBean<UserBasicInfo>> queryUserIDCardInfo();

    /**
     * 查询用户车辆认证信息
     */
    @POST("/identification/queryUserCarInfo")
    Single<BaseBean<CarBean>> queryUserCarInfo();

    /**
     * 上传用户头像
     */
    @POST("/identification/submitUserIconIdentification")
    Single<BaseBean<UserBasicInfo>> uploadUserInfoPhoto(@Body JsonObject photoUrl);

    /**
     * 提交身份证信息
     */
    @POST("/identification/submitIDCardIdentification")
    Single<BaseBean<UserBasicInfo>> submitIDCardIdentification(@Body JsonObject photoUrl);

    /**
     * 提交视频
     */
    @POST("/identification/submitVideoIdentification")
    Single<BaseBean<UserBasicInfo>> submitVideoIdentification(@Body JsonObject photoUrl);

    /**
     * 提交车辆认证信息
     */
    @POST("/identification/submitCarIdentification")
    Single<BaseBean<UserBasicInfo>> submitCarIdentification(@Body JsonObject photoUrl);

    /**
     * 保存和编辑用户选择的频道
     */
    @POST("/me/editUserChannels")
    Single<BaseBean<UserBasicInfo>> editUserChannels(@Body JsonObject photoUrl);

    /**
     * 个人资料编辑提交
     */
    @POST("/me/editUserInfo")
    Single<BaseBean<UserBasicInfo>> editUserInfo(@Body JsonObject jsonObject);

    /**
     * 获取车辆品牌信息
     */
    @POST("/sys/queryCars")
    Single<BaseBean<List<CarBean>>> getBrandInfo();

    /**
     * 获取用户账户信息
     */
    @POST("/account/queryUserAccount")
    Single<BaseBean<UserAccountBean>> getAccountInfo();

    /**
     * 查询用户贡献值
     */
    @POST("/user/queryUserContributeValue")
    Single<BaseBean<List<ContributerBean>>> queryUserContributeValue(@Body JsonObject jsonObject);
}
