/*
 * Wraps the account page calls: the member centre summary, the VIP plan list, opening a
 * membership, and two setting changes. The parameter-less calls return the service Single
 * directly. The others first copy their arguments into a Gson JsonObject. The MemberCenterService
 * proxy is held in a static field that the first constructor call fills and every instance shares.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.bean.userinfo.VipBean;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.information.bean.ResponsePayChatBean;

import io.reactivex.Single;

import java.util.List;

/**
 * 我的界面
 */
public class MemberCenterBuilder {
    /**
     * Null until a MemberCenterBuilder has been constructed.
     */
    private static MemberCenterService mService;

    public MemberCenterBuilder() {
        if (mService == null) {
            mService = ServiceFactory.getInstance().createService(MemberCenterService.class);
        }
    }

    /**
     * 查询我的葫芦界面
     */
    public Single<BaseBean<UserBasicInfo>> queryMemberCenter() {
        Single<BaseBean<UserBasicInfo>> response = null;
        response = mService.queryMemberCenter();
        return response;
    }

    /**
     * 拉取会员列表
     */
    public Single<BaseBean<List<VipBean>>> queryVips() {
        Single<BaseBean<List<VipBean>>> response = null;
        response = mService.queryVips();
        return response;
    }

    /**
     * 提交订单成功
     */
    public Single<BaseBean<ResponsePayChatBean>> openUserMember(Integer payMethod, Integer vipId) {
        Single<BaseBean<ResponsePayChatBean>> response = null;

        JsonObject jsonObject = new JsonObject();
        try {
            // Both values are boxed Integers, so a null payMethod or vipId is stored as a JSON
            // null entry; the reply payload is a ResponsePayChatBean.
            jsonObject.addProperty("payMethod", payMethod);
            jsonObject.addProperty("vipId", vipId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response = mService.openUserMember(jsonObject);
        return response;
    }


    /**
     * 编辑用户配置
     */
    public Single<BaseBean<SettingsBean>> editUserSetting(int type, int value) {
        Single<BaseBean<SettingsBean>> response = null;
        JsonObject jsonObject = new JsonObject();
        try {
            // Sends the pair exactly as given; for example, type 3 with value 1 gives
            // {"type":3,"value":1}.
            jsonObject.addProperty("type", type);
            jsonObject.addProperty("value", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response = mService.editUserSetting(jsonObject);
        return response;
    }


    /**
     * vip隐藏数据
     */
    public Single<BaseBean<SettingsBean>> settingMemberHideViewData(int memberHideViewData) {
        Single<BaseBean<SettingsBean>> response = null;

        JsonObject jsonObject = new JsonObject();
        try {
            // Sends a single int under memberHideViewData; like editUserSetting, the reply payload
            // is a SettingsBean.
            jsonObject.addProperty("memberHideViewData", memberHideViewData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response = mService.settingMemberHideViewData(jsonObject);
        return response;
    }
}
