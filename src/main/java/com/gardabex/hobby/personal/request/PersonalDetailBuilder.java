/*
 * Assembles JSON request bodies for the personal-centre requests and passes each one to a Retrofit
 * service held in a static field. Every public method follows the same shape: create a fresh Gson
 * JsonObject, add its arguments under fixed key names, then return the service's Single without
 * subscribing to it. getPersonalDetail is the only method that reads shared preferences, taking
 * stored coordinates instead of arguments. Instances hold no state of their own; only the service
 * proxy is shared.
 */
package com.gardabex.hobby.personal.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

import io.reactivex.Single;

import java.util.List;

/**
 * 个人中心 请求
 */
public class PersonalDetailBuilder {
    /**
     * Shared by all instances; created by the first constructor and reused afterwards, so building
     * many instances is cheap.
     */
    private static PersonalDetailService mPersonalService;

    public PersonalDetailBuilder() {
        // Instance methods can only run after a constructor, so creation has always been attempted
        // before any request method reads this field.
        if (mPersonalService == null)
            mPersonalService = ServiceFactory.getInstance().createService(PersonalDetailService.class);
    }
    //个人详情
    public Single<BaseBean<ResponsePersonalDetailBean>> getPersonalDetail(String detailUserId) {
        JsonObject jsonObject = new JsonObject();
        // The catch only logs; if adding a property threw, the partly filled object would still be
        // sent rather than the call failing.
        try {
            jsonObject.addProperty("detailUserId", detailUserId);
            // Coordinates are read from HobbySharedPreferences at call time rather than passed in
            // by the caller.
            jsonObject.addProperty("latitude", HobbySharedPreferences.getLatitude());
            jsonObject.addProperty("longitude", HobbySharedPreferences.getAltitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPersonalService.getPersonalDetail(jsonObject);
    }
    //个人动态
    public Single<BaseBean<List<ResponseMoodsBean>>> queryUserMoods(int page, int size, String userId) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("userId", userId);
            // page and size are sent as given, with no range check here.
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPersonalService.queryUserMoods(jsonObject);
    }

    //添加关注
    public Single<BaseBean<NuLLBean>> addFollow(String followId) {
        // addFollow and cancelFollow send the same single-field body and differ only in endpoint.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("followId", followId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPersonalService.addFollow(jsonObject);
    }

    //取消关注
    public Single<BaseBean<NuLLBean>> cancelFollow(String followId) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("followId", followId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPersonalService.cancelFollow(jsonObject);
    }

    //邀请上传头像
    public Single<BaseBean<NuLLBean>> inviteUploadPhoto(String userId) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPersonalService.inviteUploadPhoto(jsonObject);
    }

    //添加邀请消息
    public Single<BaseBean<String>> addInviteMessage(int inviteType, String message, String recordId, String userId) {
        JsonObject jsonObject = new JsonObject();
        try {
            // Every argument is included even when null, because Gson's addProperty stores a null
            // String as JSON null rather than dropping the key.
            jsonObject.addProperty("inviteType", inviteType);
            jsonObject.addProperty("message", message);
            jsonObject.addProperty("recordId", recordId);
            jsonObject.addProperty("userId", userId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPersonalService.addInviteMessage(jsonObject);
    }

    //TA的活动
    public Single<BaseBean<List<ResponseClassifyEventsBean>>> queryMyActivity(Double longitude, Double latitude, String userId) {
        JsonObject jsonObject = new JsonObject();
        try {
            // longitude and latitude are boxed Doubles, so a null is sent as JSON null instead of
            // failing on unboxing.
            jsonObject.addProperty("longitude", longitude);
            jsonObject.addProperty("latitude", latitude);
            jsonObject.addProperty("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPersonalService.queryMyActivity(jsonObject);
    }
    //添加黑名单
    public Single<BaseBean<NuLLBean> >addBlacklist (String blackUserId){
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("blackUserId", blackUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPersonalService.addBlacklist(jsonObject);
    }
    //举报
    public Single<BaseBean<String>> report(String reportUser, String beReportUser, String reason) {
        // Both the reporting and the reported user ids come from the caller, along with the
        // free-text reason.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("reportUser", reportUser);
            jsonObject.addProperty("beReportUser", beReportUser);
            jsonObject.addProperty("reason", reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPersonalService.report(jsonObject);
    }




}
