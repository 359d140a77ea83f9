/*
 * Declares the Retrofit POST endpoints that MemberCenterBuilder calls. queryMemberCenter and
 * queryVips take no parameters and go out with an empty body; the other three post a JsonObject.
 * All paths sit under /me except queryVips, which is under /sys. Each returns an RxJava Single of
 * a BaseBean.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.bean.userinfo.VipBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponsePayChatBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MemberCenterService {
    /**
     * Read from RequestConstants when the interface is initialised.
     */
    String BASE_URL = RequestConstants.getApiUrl();

    /**
     * 查询我的葫芦界面
     */
    @POST("/me/queryMemberCenter")
    Single<BaseBean<UserBasicInfo>> queryMemberCenter();

    /**
     * 拉取会员列表
     */
    @POST("/sys/queryVips")
    Single<BaseBean<List<VipBean>>> queryVips();

    /**
     * 提交订单成功
     */
    @POST("/me/openUserMember")
    Single<BaseBean<ResponsePayChatBean>> openUserMember(@Body JsonObject object);


    /**
     * 编辑用户配置
     */
    @POST("/me/editUserSetting")
    Single<BaseBean<SettingsBean>> editUserSetting(@Body JsonObject object);


    /**
     * vip隐藏数据
     */
    @POST("/me/settingMemberHideViewData")
    Single<BaseBean<SettingsBean>> settingMemberHideViewData(@Body JsonObject object);

}
